/*
 * Dagger factory for RemoteConfigRepository: it keeps a FirebaseRemoteConfig provider, and on each
 * get() call it reads that provider and passes the result to newInstance, which runs the
 * repository constructor. The static create() method builds the factory from the provider.
 */
package com.dortazo.pro.audionotes.util.billing;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigRepository_Factory implements Factory<RemoteConfigRepository> {
  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public RemoteConfigRepository_Factory(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // The provider is read on every call, not once at construction.
    return newInstance(firebaseRemoteConfigProvider.get());
  }

  public static RemoteConfigRepository_Factory create(
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new RemoteConfigRepository_Factory(firebaseRemoteConfigProvider);
  }

  public static RemoteConfigRepository newInstance(FirebaseRemoteConfig firebaseRemoteConfig) {
    return new RemoteConfigRepository(firebaseRemoteConfig);
  }
}
