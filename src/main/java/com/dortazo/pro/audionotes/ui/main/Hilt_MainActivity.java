/*
 * Supplies MainActivity's injection step: the component arrives as a plain Object and is cast to
 * MainActivity_GeneratedInjector, which fills the activity's fields.
 */
package com.dortazo.pro.audionotes.ui.main;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of MainActivity: injects its fields through MainActivity_GeneratedInjector. */
public abstract class Hilt_MainActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  /**
   * A component without that injector interface makes the cast throw ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((MainActivity_GeneratedInjector) component).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}
