/*
 * Supplies DetailsActivity's injection step: the component arrives as a plain Object and is cast
 * to DetailsActivity_GeneratedInjector, whose method sets the activity's fields.
 */
package com.dortazo.pro.audionotes.ui.details;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of DetailsActivity: injects its fields through DetailsActivity_GeneratedInjector. */
public abstract class Hilt_DetailsActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  /**
   * A component that does not implement that injector interface makes the cast throw
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((DetailsActivity_GeneratedInjector) component).injectDetailsActivity(UnsafeCasts.<DetailsActivity>unsafeCast(this));
  }
}
