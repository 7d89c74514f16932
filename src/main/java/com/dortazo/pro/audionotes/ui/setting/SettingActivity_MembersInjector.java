/*
 * Dagger members injector for SettingActivity that fills three fields: a MemoSharedPreference
 * stored as memoSharedPreferencesManager, an AdManager and a BillingManager. The providers come in
 * through create or the constructor. injectMembers pulls one value from each in that order and
 * passes it to the static setters, which write the activity's fields directly.
 */
package com.dortazo.pro.audionotes.ui.setting;

import com.dortazo.pro.audionotes.util.AdManager;
import com.dortazo.pro.audionotes.util.MemoSharedPreference;
import com.dortazo.pro.audionotes.util.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  // The provider and its setter follow the activity's field name memoSharedPreferencesManager,
  // although the type is MemoSharedPreference; renaming that field means changing the setter's
  // assignment too.
  private final Provider<MemoSharedPreference> memoSharedPreferencesManagerProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public SettingActivity_MembersInjector(
      Provider<MemoSharedPreference> memoSharedPreferencesManagerProvider,
      Provider<AdManager> adManagerProvider, Provider<BillingManager> billingManagerProvider) {
    this.memoSharedPreferencesManagerProvider = memoSharedPreferencesManagerProvider;
    this.adManagerProvider = adManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<MemoSharedPreference> memoSharedPreferencesManagerProvider,
      Provider<AdManager> adManagerProvider, Provider<BillingManager> billingManagerProvider) {
    return new SettingActivity_MembersInjector(memoSharedPreferencesManagerProvider, adManagerProvider, billingManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // Each provider's get runs only when injectMembers is called, so a provider failure shows up
    // here, and any setter that ran earlier in this call has already written its field.
    injectMemoSharedPreferencesManager(instance, memoSharedPreferencesManagerProvider.get());
    injectAdManager(instance, adManagerProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
  }

  public static void injectMemoSharedPreferencesManager(SettingActivity instance,
      MemoSharedPreference memoSharedPreferencesManager) {
    instance.memoSharedPreferencesManager = memoSharedPreferencesManager;
  }

  public static void injectAdManager(SettingActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectBillingManager(SettingActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}
