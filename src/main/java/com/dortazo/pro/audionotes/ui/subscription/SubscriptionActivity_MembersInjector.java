/*
 * Fills three dependency fields of a SubscriptionActivity from Dagger providers: the remote config
 * repository, the billing manager and the preference store. The providers are held until
 * injectMembers, which fetches one value from each. Each value goes to a static setter that writes
 * the activity's field directly, so those fields cannot be private. The setters are public and can
 * set one field without touching the others.
 */
package com.dortazo.pro.audionotes.ui.subscription;

import com.dortazo.pro.audionotes.util.MemoSharedPreference;
import com.dortazo.pro.audionotes.util.billing.BillingManager;
import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionActivity_MembersInjector
    implements MembersInjector<SubscriptionActivity> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<MemoSharedPreference> memoSharedPreferenceProvider;

  /**
   * Holds the providers unresolved. Every get call waits until injectMembers runs.
   */
  public SubscriptionActivity_MembersInjector(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<MemoSharedPreference> memoSharedPreferenceProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.memoSharedPreferenceProvider = memoSharedPreferenceProvider;
  }

  public static MembersInjector<SubscriptionActivity> create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<MemoSharedPreference> memoSharedPreferenceProvider) {
    return new SubscriptionActivity_MembersInjector(remoteConfigRepositoryProvider, billingManagerProvider, memoSharedPreferenceProvider);
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectMemoSharedPreference(instance, memoSharedPreferenceProvider.get());
  }

  /**
   * A plain assignment, so a null argument is stored as null.
   */
  public static void injectRemoteConfigRepository(SubscriptionActivity instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectBillingManager(SubscriptionActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectMemoSharedPreference(SubscriptionActivity instance,
      MemoSharedPreference memoSharedPreference) {
    instance.memoSharedPreference = memoSharedPreference;
  }
}
