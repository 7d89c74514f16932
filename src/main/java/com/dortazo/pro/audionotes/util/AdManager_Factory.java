/*
 * Builds AdManager objects for Dagger from a preference store and a remote config repository. get
 * resolves both providers on every call and hands the values to newInstance, which runs the
 * AdManager constructor. So each get call constructs a new AdManager.
 */
package com.dortazo.pro.audionotes.util;

import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdManager_Factory implements Factory<AdManager> {
  private final Provider<MemoSharedPreference> preferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public AdManager_Factory(Provider<MemoSharedPreference> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public AdManager get() {
    return newInstance(preferencesProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static AdManager_Factory create(Provider<MemoSharedPreference> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new AdManager_Factory(preferencesProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build an AdManager without going
   * through providers.
   */
  public static AdManager newInstance(MemoSharedPreference preferences,
      RemoteConfigRepository remoteConfigRepository) {
    return new AdManager(preferences, remoteConfigRepository);
  }
}
