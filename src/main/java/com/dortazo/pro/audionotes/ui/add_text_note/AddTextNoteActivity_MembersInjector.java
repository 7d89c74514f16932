/*
 * Fills the billingManager, applovinManager and adManager fields of an AddTextNoteActivity from
 * three providers kept since construction. Each injectMembers call asks every provider once and
 * assigns what it returns, so the activity gets whatever instance, shared or new, that provider
 * hands out. The static inject methods set a single field directly from a ready value, without
 * going through a provider.
 */
package com.dortazo.pro.audionotes.ui.add_text_note;

import com.dortazo.pro.audionotes.util.AdManager;
import com.dortazo.pro.audionotes.util.ApplovinManager;
import com.dortazo.pro.audionotes.util.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTextNoteActivity_MembersInjector implements MembersInjector<AddTextNoteActivity> {
  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<ApplovinManager> applovinManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  public AddTextNoteActivity_MembersInjector(Provider<BillingManager> billingManagerProvider,
      Provider<ApplovinManager> applovinManagerProvider, Provider<AdManager> adManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
    this.applovinManagerProvider = applovinManagerProvider;
    this.adManagerProvider = adManagerProvider;
  }

  public static MembersInjector<AddTextNoteActivity> create(
      Provider<BillingManager> billingManagerProvider,
      Provider<ApplovinManager> applovinManagerProvider, Provider<AdManager> adManagerProvider) {
    return new AddTextNoteActivity_MembersInjector(billingManagerProvider, applovinManagerProvider, adManagerProvider);
  }

  /**
   * Fetches and assigns billing first, then applovin, then ad; if a provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(AddTextNoteActivity instance) {
    injectBillingManager(instance, billingManagerProvider.get());
    injectApplovinManager(instance, applovinManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
  }

  /**
   * Plain field assignment, so the activity's field must be reachable from this package, and a
   * null argument is stored unchanged.
   */
  public static void injectBillingManager(AddTextNoteActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectApplovinManager(AddTextNoteActivity instance,
      ApplovinManager applovinManager) {
    instance.applovinManager = applovinManager;
  }

  public static void injectAdManager(AddTextNoteActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
