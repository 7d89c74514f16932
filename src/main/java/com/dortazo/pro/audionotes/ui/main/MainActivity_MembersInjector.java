/*
 * Dagger members injector that assigns a MainActivity's shared-preference wrapper, billing manager
 * and note adapter. The constructor or create stores the three providers. injectMembers asks each
 * provider for a value in that fixed order and passes it to the matching static setter. The
 * setters assign directly to the activity's fields, so they also work with instances a caller
 * already holds, without going through the providers.
 */
package com.dortazo.pro.audionotes.ui.main;

import com.dortazo.pro.audionotes.util.MemoSharedPreference;
import com.dortazo.pro.audionotes.util.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MemoSharedPreference> memoSharedPreferenceProvider;

  private final Provider<BillingManager> billingManagerProvider;

  // NoteAdapter_Factory in this package is one Factory of this type, and it builds a new adapter
  // on every get.
  private final Provider<NoteAdapter> adapterProvider;

  public MainActivity_MembersInjector(Provider<MemoSharedPreference> memoSharedPreferenceProvider,
      Provider<BillingManager> billingManagerProvider, Provider<NoteAdapter> adapterProvider) {
    this.memoSharedPreferenceProvider = memoSharedPreferenceProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MemoSharedPreference> memoSharedPreferenceProvider,
      Provider<BillingManager> billingManagerProvider, Provider<NoteAdapter> adapterProvider) {
    return new MainActivity_MembersInjector(memoSharedPreferenceProvider, billingManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMemoSharedPreference(instance, memoSharedPreferenceProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectMemoSharedPreference(MainActivity instance,
      MemoSharedPreference memoSharedPreference) {
    instance.memoSharedPreference = memoSharedPreference;
  }

  public static void injectBillingManager(MainActivity instance, BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectAdapter(MainActivity instance, NoteAdapter adapter) {
    instance.adapter = adapter;
  }
}
