/*
 * Builds ApplovinManager objects for Dagger from a preference store and a remote config
 * repository. get resolves both providers on every call and passes the values to newInstance,
 * which runs the ApplovinManager constructor. So each get call yields a newly constructed
 * ApplovinManager.
 */
package com.dortazo.pro.audionotes.util;

import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplovinManager_Factory implements Factory<ApplovinManager> {
  private final Provider<MemoSharedPreference> preferencesProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public ApplovinManager_Factory(Provider<MemoSharedPreference> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public ApplovinManager get() {
    return newInstance(preferencesProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static ApplovinManager_Factory create(Provider<MemoSharedPreference> preferencesProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new ApplovinManager_Factory(preferencesProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build an ApplovinManager without
   * going through providers.
   */
  public static ApplovinManager newInstance(MemoSharedPreference preferences,
      RemoteConfigRepository remoteConfigRepository) {
    return new ApplovinManager(preferences, remoteConfigRepository);
  }
}
