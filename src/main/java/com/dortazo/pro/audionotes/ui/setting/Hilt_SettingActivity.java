/*
 * Supplies SettingActivity's injection step: the component arrives as a plain Object and is cast
 * to SettingActivity_GeneratedInjector, whose method sets the activity's fields.
 */
package com.dortazo.pro.audionotes.ui.setting;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of SettingActivity: injects its fields through SettingActivity_GeneratedInjector. */
public abstract class Hilt_SettingActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  /**
   * A component that does not implement that injector interface makes the cast throw
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SettingActivity_GeneratedInjector) component).injectSettingActivity(UnsafeCasts.<SettingActivity>unsafeCast(this));
  }
}
