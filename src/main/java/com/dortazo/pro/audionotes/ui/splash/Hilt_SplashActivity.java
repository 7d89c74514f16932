/*
 * Supplies SplashActivity's injection step: the component arrives as a plain Object and is cast to
 * SplashActivity_GeneratedInjector, which fills the activity's fields.
 */
package com.dortazo.pro.audionotes.ui.splash;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of SplashActivity: injects its fields through SplashActivity_GeneratedInjector. */
public abstract class Hilt_SplashActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  /**
   * A component without that injector interface makes the cast throw ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SplashActivity_GeneratedInjector) component).injectSplashActivity(UnsafeCasts.<SplashActivity>unsafeCast(this));
  }
}
