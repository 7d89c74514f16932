/*
 * Fills four dependency fields of a SplashActivity from Dagger providers. The object keeps one
 * provider per dependency. injectMembers asks each provider in turn for a value and passes it to
 * the matching static setter, which assigns the activity's field directly. Because the setters
 * reach those fields from another class, the fields cannot be private. The setters are public and
 * can also be called alone to set a single field.
 */
package com.dortazo.pro.audionotes.ui.splash;

import com.dortazo.pro.audionotes.util.AdManager;
import com.dortazo.pro.audionotes.util.ApplovinManager;
import com.dortazo.pro.audionotes.util.MemoSharedPreference;
import com.dortazo.pro.audionotes.util.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<MemoSharedPreference> memoSharedPreferenceProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<ApplovinManager> applovinManagerProvider;

  /**
   * Only stores the providers. No dependency is resolved until injectMembers runs, so building
   * this object creates no manager.
   */
  public SplashActivity_MembersInjector(
      Provider<MemoSharedPreference> memoSharedPreferenceProvider,
      Provider<BillingManager> billingManagerProvider, Provider<AdManager> adManagerProvider,
      Provider<ApplovinManager> applovinManagerProvider) {
    this.memoSharedPreferenceProvider = memoSharedPreferenceProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.applovinManagerProvider = applovinManagerProvider;
  }

  /**
   * Does the same as the constructor, offered as a static factory method.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<MemoSharedPreference> memoSharedPreferenceProvider,
      Provider<BillingManager> billingManagerProvider, Provider<AdManager> adManagerProvider,
      Provider<ApplovinManager> applovinManagerProvider) {
    return new SplashActivity_MembersInjector(memoSharedPreferenceProvider, billingManagerProvider, adManagerProvider, applovinManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectMemoSharedPreference(instance, memoSharedPreferenceProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectApplovinManager(instance, applovinManagerProvider.get());
  }

  /**
   * A plain assignment, so a null argument is stored as null.
   */
  public static void injectMemoSharedPreference(SplashActivity instance,
      MemoSharedPreference memoSharedPreference) {
    instance.memoSharedPreference = memoSharedPreference;
  }

  public static void injectBillingManager(SplashActivity instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectAdManager(SplashActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectApplovinManager(SplashActivity instance,
      ApplovinManager applovinManager) {
    instance.applovinManager = applovinManager;
  }
}
