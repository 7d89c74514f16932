/*
 * Lets the user choose which memo type to show (all, voice, speech-to-text, text or photo) and
 * saves that choice only when Save is pressed. The pending choice lives in memoType, which starts
 * from MemoSharedPreference. Each tap changes it and calls checkViewSelect, which picks the
 * matching indicator and repaints all of them. Save writes the choice, posts a SettingChangeEvent
 * on the default EventBus and closes the screen. A native ad is also requested for the ad
 * container, and the held ad is destroyed when it is replaced or the activity ends.
 */
package com.dortazo.pro.audionotes.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivitySettingBinding
import com.dortazo.pro.audionotes.db.MemoType
import com.dortazo.pro.audionotes.ui.event.SettingChangeEvent
import com.dortazo.pro.audionotes.util.AdManager
import com.dortazo.pro.audionotes.util.MemoSharedPreference
import com.dortazo.pro.audionotes.util.billing.BillingManager
import com.dortazo.pro.audionotes.util.loadAdmobNativeBannerIfNeed
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {
    /**
     * Null stands for "all types". This value is what Save persists.
     */
    var memoType: MemoType? = null
    /**
     * Filled once by initViewSelect. It must be filled before the first checkViewSelect, or no
     * indicator would be repainted.
     */
    var listViewSelect: ArrayList<View> = ArrayList()

    @Inject
    lateinit var memoSharedPreferencesManager: MemoSharedPreference

    /**
     * Kept so it can be destroyed on replacement and in onDestroy.
     */
    private var currentNativeAd: NativeAd? = null

    @Inject
    lateinit var adManager: AdManager

    @Inject
    lateinit var billingManager: BillingManager

    override val getBindingInflater: (LayoutInflater) -> ActivitySettingBinding = ActivitySettingBinding::inflate

    override fun onViewCreated(savedInstanceState: Bundle?) {
        memoType = memoSharedPreferencesManager.memoType
        setSupportActionBar(binding.toolBar)
        showToolbarBackButton()
        // The indicators are registered before the initial highlight is drawn.
        initViewSelect()
        checkViewSelect()

        binding.tvAll.setOnClickListener {
            memoType = null
            checkViewSelect()
        }

        binding.tvShowVoice.setOnClickListener {
            memoType = MemoType.Voice
            checkViewSelect()
        }

        binding.tvShowVoiceToText.setOnClickListener {
            memoType = MemoType.SpeechToText
            checkViewSelect()
        }

        binding.tvShowText.setOnClickListener {
            memoType = MemoType.Text
            checkViewSelect()
        }

        binding.tvShowPhoto.setOnClickListener {
            memoType = MemoType.Photo
            checkViewSelect()
        }

        binding.tvSettings.setOnClickListenerWithDoubleClickCheck {

        }

        binding.btnSave.setOnClickListenerWithDoubleClickCheck {
            // Only this path persists the choice. Leaving any other way drops the taps made here.
            memoSharedPreferencesManager.setMemoType(memoType)
            EventBus.getDefault().post(SettingChangeEvent())
            finish()
        }
        loadAdmobNativeBannerIfNeed(this, billingManager, binding.adViewContainer,
            {
                // Destroys the previously held ad before keeping the new one, so at most one is
                // held.
                currentNativeAd?.destroy()
                currentNativeAd = it
            },
            {
                Timber.tag("sdkEvent:").d("settings - ${getString(R.string.admob_native_banner_id)}")
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        currentNativeAd?.destroy()
    }

    /**
     * Anything other than the four listed types, including null, falls to else and is set to null,
     * which highlights "All". For example, MemoType.Photo makes viewSelectPhoto active and the
     * other four normal.
     */
    private fun checkViewSelect() {
        when (memoType) {
            MemoType.Voice -> {
                memoType = MemoType.Voice
                selectView(binding.viewSelectVoice)
            }
            MemoType.SpeechToText -> {
                memoType = MemoType.SpeechToText
                selectView(binding.viewSelectVoiceToText)
            }
            MemoType.Photo -> {
                memoType = MemoType.Photo
                selectView(binding.viewSelectPhoto)
            }
            MemoType.Text -> {
                memoType = MemoType.Text
                selectView(binding.viewSelectText)
            }
            else -> {
                memoType = null
                selectView(binding.viewSelectAll)
            }
        }
    }

    private fun initViewSelect() {
        listViewSelect.add(binding.viewSelectAll)
        listViewSelect.add(binding.viewSelectVoice)
        listViewSelect.add(binding.viewSelectVoiceToText)
        listViewSelect.add(binding.viewSelectText)
        listViewSelect.add(binding.viewSelectPhoto)
    }

    /**
     * Views are matched by id, not by reference, so the indicators need distinct ids for exactly
     * one of them to be active. Every registered view gets a background on each call.
     */
    private fun selectView(view: View) {
        for (i in 0 until listViewSelect.size) {
            if (view.id == listViewSelect[i].id) {
                listViewSelect[i].background = getDrawable(R.drawable.bg_radio_active)
            } else {
                listViewSelect[i].background = getDrawable(R.drawable.bg_radio_normal)
            }
        }
    }
}
