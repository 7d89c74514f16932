/*
 * Builds the view binding from the subclass's inflater function, sets it as content, and then
 * calls onViewCreated, so subclasses can use binding there. Subclasses can opt into EventBus
 * registration, which is paired with unregistration in onDestroy, and can turn off the
 * slide-out-right animation applied on finish. It also offers helpers for full-screen mode and for
 * a toolbar up button that acts as back.
 */
package com.dortazo.pro.audionotes.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dortazo.pro.audionotes.util.overrideFinishWithSlideOutRightAnimation
import org.greenrobot.eventbus.EventBus

/**
 * Base activity whose view binding is inflated with the inflater supplied by the subclass.
 */
abstract class ViewBindingActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Read in both onCreate and onDestroy, so it must return the same value each time for register
     * and unregister to pair.
     */
    protected open val shouldRegisterEventBus: Boolean = false
    protected open val shouldFinishWithAnimation: Boolean = true

    private var _binding: ViewBinding? = null

    protected abstract val getBindingInflater: (LayoutInflater) -> VB

    protected abstract fun onViewCreated(savedInstanceState: Bundle?)

    /**
     * Casts the stored binding; it is usable only from onCreate until onDestroy clears it.
     */
    val binding: VB
        get() = _binding as VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(this)
        _binding = getBindingInflater.invoke(inflater)
        setContentView(binding.root)

        if (shouldRegisterEventBus) {
            EventBus.getDefault()
                .register(this)
        }

        // Runs last, after content and EventBus setup are done.
        onViewCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        if (shouldRegisterEventBus) {
            EventBus.getDefault()
                .unregister(this)
        }
    }

    fun markActivityFullScreen() {
        // Android 11 and later hide only the status bar through the insets controller; older
        // versions set the full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(
                WindowInsets.Type.statusBars()
            )
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    protected fun showToolbarBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()

        if (shouldFinishWithAnimation) {
            overrideFinishWithSlideOutRightAnimation(this)
        }
    }
}
