/*
 * Dagger members injector that fills a DetailsActivity's ad manager and billing manager fields.
 * The constructor or create stores a provider for each. injectMembers then takes one value from
 * each provider, the ad manager first, and passes it to the static setters. A component can also
 * call those setters directly with values it already holds. The setters write straight into the
 * activity's fields, so those fields must stay visible to this package.
 */
package com.dortazo.pro.audionotes.ui.details;

import com.dortazo.pro.audionotes.util.AdManager;
import com.dortazo.pro.audionotes.util.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsActivity_MembersInjector implements MembersInjector<DetailsActivity> {
  private final Provider<AdManager> adManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public DetailsActivity_MembersInjector(Provider<AdManager> adManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.adManagerProvider = adManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  public static MembersInjector<DetailsActivity> create(Provider<AdManager> adManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new DetailsActivity_MembersInjector(adManagerProvider, billingManagerProvider);
  }

  @Override
  public void injectMembers(DetailsActivity instance) {
    // Each get runs only when injectMembers is called, so if the billing provider fails here the
    // ad manager field has already been set.
    injectAdManager(instance, adManagerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
  }

  public static void injectAdManager(DetailsActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectBillingManager(DetailsActivity instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}
