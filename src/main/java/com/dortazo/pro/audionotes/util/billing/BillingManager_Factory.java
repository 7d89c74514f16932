/*
 * Builds BillingManager instances for Dagger: the factory keeps one Provider per constructor
 * argument, and each get() call reads all three providers and passes their values to newInstance,
 * which runs the BillingManager constructor. The static create() method wraps the three providers
 * in a new factory.
 */
package com.dortazo.pro.audionotes.util.billing;

import android.content.Context;

import com.dortazo.pro.audionotes.util.MemoSharedPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManager_Factory implements Factory<BillingManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<MemoSharedPreference> memoSharedPreferenceProvider;

  public BillingManager_Factory(Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MemoSharedPreference> memoSharedPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.memoSharedPreferenceProvider = memoSharedPreferenceProvider;
  }

  @Override
  public BillingManager get() {
    // The providers are read only when get() runs, not when the factory is built. Java evaluates
    // the arguments left to right, so the context is read first, then the remote config, then the
    // preferences.
    return newInstance(contextProvider.get(), remoteConfigRepositoryProvider.get(), memoSharedPreferenceProvider.get());
  }

  public static BillingManager_Factory create(Provider<Context> contextProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<MemoSharedPreference> memoSharedPreferenceProvider) {
    return new BillingManager_Factory(contextProvider, remoteConfigRepositoryProvider, memoSharedPreferenceProvider);
  }

  /**
   * Static, so code that already holds the three values can build a BillingManager without a
   * factory or providers.
   */
  public static BillingManager newInstance(Context context, RemoteConfigRepository remoteConfigRepository, MemoSharedPreference memoSharedPreference) {
    return new BillingManager(context, remoteConfigRepository, memoSharedPreference);
  }
}
