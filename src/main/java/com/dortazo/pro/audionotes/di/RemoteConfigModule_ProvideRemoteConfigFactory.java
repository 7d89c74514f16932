/*
 * Supplies FirebaseRemoteConfig from RemoteConfigModule with no other inputs. get and the static
 * provideRemoteConfig both delegate to the module's provideRemoteConfig, and
 * checkNotNullFromProvides rejects a null result with an exception.
 */
package com.dortazo.pro.audionotes.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigModule_ProvideRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final RemoteConfigModule module;

  public RemoteConfigModule_ProvideRemoteConfigFactory(RemoteConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(module);
  }

  /**
   * Each call builds a new factory that wraps the given module.
   */
  public static RemoteConfigModule_ProvideRemoteConfigFactory create(RemoteConfigModule module) {
    return new RemoteConfigModule_ProvideRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(RemoteConfigModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }
}
