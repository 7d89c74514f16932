/*
 * Declares the hook a Dagger component uses to inject a SubscriptionActivity.
 */
package com.dortazo.pro.audionotes.ui.subscription;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
