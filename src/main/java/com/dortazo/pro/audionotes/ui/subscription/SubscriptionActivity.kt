/*
 * Shows a subscription screen with monthly and yearly plans, fills in prices and trial lengths
 * from billing product details, and starts a purchase for the selected plan. While resumed, the
 * activity collects two billing flows. Product details update the price labels and trial days, and
 * a premium result sends the user to the main screen. The selected package and the two trial-day
 * counts are shared state, and every plan tap and product-detail emission redraws through
 * updateUI. Close, skip, back and a premium result each open the main activity and finish this
 * one.
 */
package com.dortazo.pro.audionotes.ui.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dortazo.pro.audionotes.R
import com.dortazo.pro.audionotes.databinding.ActivitySubscriptionBinding
import com.dortazo.pro.audionotes.ui.main.MainActivity
import com.dortazo.pro.audionotes.util.MemoSharedPreference
import com.dortazo.pro.audionotes.util.billing.BillingManager
import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository
import com.dortazo.pro.audionotes.util.billing.getFormattedPrice
import com.dortazo.pro.audionotes.util.billing.getFreeTrialDay
import com.dortazo.pro.audionotes.util.setOnClickListenerWithDoubleClickCheck
import com.dortazo.pro.audionotes.util.startActivityWithSlideRtlAnimation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class SubscriptionActivity : Hilt_SubscriptionActivity<ActivitySubscriptionBinding>() {

  @Inject
  lateinit var billingManager: BillingManager

  @Inject
  lateinit var memoSharedPreference: MemoSharedPreference

  @Inject
  lateinit var remoteConfigRepository: RemoteConfigRepository

  /**
   * Defaults to Yearly, so the yearly option is checked before any tap.
   */
  private var subscriptionPackage = SubscriptionPackage.Yearly

  /**
   * These trial-day values appear in the warning text until matching product details arrive and
   * overwrite them with getFreeTrialDay.
   */
  private var trialDayMonth = 3
  private var trialDayYear = 3

  override val getBindingInflater: (LayoutInflater) -> ActivitySubscriptionBinding
    get() = ActivitySubscriptionBinding::inflate

  override fun onViewCreated(savedInstanceState: Bundle?) {
    updateUI()

    lifecycleScope.launchWhenCreated {
      // The block runs each time the activity reaches RESUMED, and its coroutines are cancelled
      // when it drops below that state, so both collectors restart after the user returns to the
      // screen.
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch {
          billingManager.productDetailsFlow.collect { productDetails ->
            productDetails.find {
              // The SKU id is read from the repository on every emission. If no product matches,
              // the label and the trial days keep their previous values.
              it.productId == remoteConfigRepository.skuMonthly
            }?.let { productDetail ->
              binding.tvMonthly.text =
                getString(
                  R.string.purchase_monthly,
                  productDetail.getFormattedPrice(this@SubscriptionActivity, false)
                )

              trialDayMonth = productDetail.getFreeTrialDay()

              updateUI()
            }

            productDetails.find {
              it.productId == remoteConfigRepository.skuYearly
            }?.let { productDetail ->
              binding.tvYearly.text =
                getString(
                  R.string.purchase_yearly,
                  productDetail.getFormattedPrice(this@SubscriptionActivity, false)
                )

              trialDayYear = productDetail.getFreeTrialDay()

              updateUI()
            }
          }
        }

        launch {
          billingManager.isPremiumFlow.collect { isPurchased ->
            Timber.e("Purchased success: $isPurchased")
            if (isPurchased) {
              // Both packages share one branch, so any true emission opens the main screen
              // whichever plan is selected.
              when (subscriptionPackage) {
                SubscriptionPackage.Monthly,
                SubscriptionPackage.Yearly -> {
                  Timber.tag("sdkEvent:")
                    .d("sku: ${getPurchaseSku()} - purchase_token: ${billingManager.purchaseToken}")

                  openMain()
                }
              }
            }
          }
        }
      }
    }

    binding.btnPurchase.setOnClickListenerWithDoubleClickCheck {
      val purchaseSku = getPurchaseSku()

      // Reads the flow's current value at click time. If details for the selected SKU have not
      // loaded yet, the click does nothing.
      billingManager.productDetailsFlow.value.find {
        it.productId == purchaseSku
      }?.let { productDetail ->
        Timber.i("launch purchase: ${productDetail.productId}")
        lifecycleScope.launchWhenCreated {
          billingManager.purchase(
            productDetails = productDetail,
            activity = this@SubscriptionActivity
          )
        }
      }
    }

    binding.btnClose.setOnClickListenerWithDoubleClickCheck {
      openMain()
    }

    binding.tvStartBasic.setOnClickListenerWithDoubleClickCheck {
      openMain()
    }

    // Shared by the text and image views of each plan, so tapping either one selects that plan and
    // redraws the check marks and warning.
    val changePackageMethod = { packageType: SubscriptionPackage ->
      subscriptionPackage = packageType
      updateUI()
    }

    binding.tvMonthly.setOnClickListener {
      changePackageMethod(SubscriptionPackage.Monthly)
    }
    binding.imageChoiceMonthly.setOnClickListener {
      changePackageMethod(SubscriptionPackage.Monthly)
    }

    binding.tvYearly.setOnClickListener {
      changePackageMethod(SubscriptionPackage.Yearly)
    }
    binding.imageChoiceYearly.setOnClickListener {
      changePackageMethod(SubscriptionPackage.Yearly)
    }
  }

  private fun updateUI() {
    binding.imageChoiceMonthly.setImageResource(R.drawable.ic_circle_purchase)
    binding.imageChoiceYearly.setImageResource(R.drawable.ic_circle_purchase)

    when (subscriptionPackage) {
      SubscriptionPackage.Monthly -> {
        binding.imageChoiceMonthly.setImageResource(R.drawable.ic_circle_checked_purchase)
        // The warning shows the trial length of the selected plan. For example, after a product
        // reports 7 trial days, choosing that plan fills the string argument with "7".
        binding.tvWarning.text = getString(R.string.purchase_warning, trialDayMonth.toString())
      }

      SubscriptionPackage.Yearly -> {
        binding.imageChoiceYearly.setImageResource(R.drawable.ic_circle_checked_purchase)
        binding.tvWarning.text = getString(R.string.purchase_warning, trialDayYear.toString())
      }
    }

    // Defaults to true when the extra is absent. An intent without it therefore gets the first-run
    // layout: close hidden, the start-basic link shown and the terms shown.
    val isFirst = intent.getBooleanExtra(KEY_IS_FIRST, true)
    if (isFirst) {
      binding.btnClose.visibility = View.GONE
      binding.tvStartBasic.visibility = View.VISIBLE
      binding.tvTerms.visibility = View.VISIBLE
      // LinkMovementMethod lets links inside the terms text respond to taps.
      binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
    } else {
      binding.btnClose.visibility = View.VISIBLE
      binding.tvStartBasic.visibility = View.GONE
      binding.tvTerms.visibility = View.GONE
    }
  }

  private fun openMain() {
    val intent = Intent(this, MainActivity::class.java)
    startActivityWithSlideRtlAnimation(intent)
    finish()
  }

  /**
   * Back does not simply finish this activity; like close, it routes to the main activity first.
   */
  override fun onBackPressed() {
    openMain()
  }

  /**
   * Maps the selected package to the SKU id held by the remote config repository, which is the id
   * the purchase click looks up.
   */
  private fun getPurchaseSku(): String {
    return when (subscriptionPackage) {
      SubscriptionPackage.Monthly -> remoteConfigRepository.skuMonthly
      SubscriptionPackage.Yearly -> remoteConfigRepository.skuYearly
    }
  }

  /**
   * Returns fixed identifiers per package, separate from the remote-config SKUs that billing uses.
   */
  private fun getSubscriptionPackage(): String {
    return when (subscriptionPackage) {
      SubscriptionPackage.Monthly -> "sub_monthly"
      SubscriptionPackage.Yearly -> "sub_yearly"
    }
  }

  companion object {
    private const val KEY_IS_FIRST = "KEY_IS_FIRST"

    /**
     * Passes isFirst through the intent extra that updateUI reads to pick between the first-run
     * and closable layouts.
     */
    fun startActivity(activity: Activity, isFirst: Boolean) {
      val intent = Intent(activity, SubscriptionActivity::class.java)
      intent.putExtra(KEY_IS_FIRST, isFirst)
      activity.startActivityWithSlideRtlAnimation(intent)
    }
  }
}
