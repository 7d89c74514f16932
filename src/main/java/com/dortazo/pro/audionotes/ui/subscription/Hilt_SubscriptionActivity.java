/*
 * Supplies SubscriptionActivity's injection step: the component arrives as a plain Object and is
 * cast to SubscriptionActivity_GeneratedInjector, whose method sets the activity's fields.
 */
package com.dortazo.pro.audionotes.ui.subscription;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of SubscriptionActivity: injects its fields through SubscriptionActivity_GeneratedInjector. */
public abstract class Hilt_SubscriptionActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  /**
   * A component that does not implement that injector interface makes the cast throw
   * ClassCastException.
   */
  @Override
  protected void inject(Object component) {
    ((SubscriptionActivity_GeneratedInjector) component).injectSubscriptionActivity(UnsafeCasts.<SubscriptionActivity>unsafeCast(this));
  }
}
