/*
 * Fills the applovinManager, adManager and billingManager fields of an AddVoiceToTextActivity from
 * three providers kept since construction. Each injectMembers call asks every provider once and
 * assigns what it returns, so the activity gets whatever instance, shared or new, that provider
 * hands out. The static inject methods set a single field directly from a ready value, without
 * going through a provider.
 */
package com.dortazo.pro.audionotes.ui.add_voice_to_text_note;

import com.dortazo.pro.audionotes.util.AdManager;
import com.dortazo.pro.audionotes.util.ApplovinManager;
import com.dortazo.pro.audionotes.util.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddVoiceToTextActivity_MembersInjector implements MembersInjector<AddVoiceToTextActivity> {
  private final Provider<ApplovinManager> applovinManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public AddVoiceToTextActivity_MembersInjector(Provider<ApplovinManager> applovinManagerProvider,
      Provider<AdManager> adManagerProvider, Provider<BillingManager> billingManagerProvider) {
    this.applovinManagerProvider = applovinManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  public static MembersInjector<AddVoiceToTextActivity> create(
      Provider<ApplovinManager> applovinManagerProvider, Provider<AdManager> adManagerProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new AddVoiceToTextActivity_MembersInjector(applovinManagerProvider, adManagerProvider, billingManagerProvider);
  }

  /**
   * Fetches and assigns applovin first, then ad, then billing; if a provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(AddVoiceToTextActivity instance) {
    injectApplovinManager(instance, applovinManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
  }

  /**
   * Plain field assignment, so the activity's field must be reachable from this package, and a
   * null argument is stored unchanged.
   */
  public static void injectApplovinManager(AddVoiceToTextActivity instance,
      ApplovinManager applovinManager) {
    instance.applovinManager = applovinManager;
  }

  public static void injectAdManager(AddVoiceToTextActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectBillingManager(AddVoiceToTextActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}
