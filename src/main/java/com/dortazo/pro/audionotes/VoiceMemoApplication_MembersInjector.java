/*
 * Fills VoiceMemoApplication's injected fields from four providers. The constructor or create
 * stores the providers, and injectMembers pulls one value from each and writes it into the
 * instance. The ad manager goes through BaseOpenAdsApplication_MembersInjector, and the other
 * three go through the static setters below. Nothing is cached here, so each injectMembers call
 * asks every provider again.
 */
package com.dortazo.pro.audionotes;

import com.dortazo.pro.audionotes.repository.MemoRepository;
import com.dortazo.pro.audionotes.ui.base.BaseOpenAdsApplication_MembersInjector;
import com.dortazo.pro.audionotes.util.AdManager;
import com.dortazo.pro.audionotes.util.billing.BillingManager;
import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoiceMemoApplication_MembersInjector implements MembersInjector<VoiceMemoApplication> {
  private final Provider<AdManager> adManagerProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  public VoiceMemoApplication_MembersInjector(Provider<AdManager> adManagerProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<MemoRepository> memoRepositoryProvider) {
    this.adManagerProvider = adManagerProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as
   * MembersInjector<VoiceMemoApplication>.
   */
  public static MembersInjector<VoiceMemoApplication> create(
      Provider<AdManager> adManagerProvider, Provider<RemoteConfigRepository> remoteConfigRepositoryProvider, Provider<BillingManager> billingManagerProvider, Provider<MemoRepository> memoRepositoryProvider) {
    return new VoiceMemoApplication_MembersInjector(adManagerProvider, remoteConfigRepositoryProvider, billingManagerProvider, memoRepositoryProvider);
  }

  /**
   * Values are fetched in field order, ad manager first; whether repeated calls yield the same
   * objects depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(VoiceMemoApplication instance) {
    BaseOpenAdsApplication_MembersInjector.injectAdManager(instance, adManagerProvider.get());
    injectRemoteConfigRepository(instance, remoteConfigRepositoryProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
    injectMemoRepository(instance, memoRepositoryProvider.get());
  }

  /**
   * Static so a caller can set a single field without an injector instance; it writes the field
   * directly, so that field cannot be private.
   */
  public static void injectRemoteConfigRepository(VoiceMemoApplication instance,
      RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }

  public static void injectBillingManager(VoiceMemoApplication instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }

  public static void injectMemoRepository(VoiceMemoApplication instance,
      MemoRepository memoRepository) {
    instance.memoRepository = memoRepository;
  }
}
