/*
 * Dagger factory that builds a MainViewModel from a Context, a MemoRepository and a
 * RemoteConfigRepository. get() resolves all three providers on each call and forwards them to
 * newInstance. Nothing is cached, so every get() returns a new view model. create and the public
 * constructor are two equal ways to capture the providers.
 */
package com.dortazo.pro.audionotes.ui.main;

import android.content.Context;

import com.dortazo.pro.audionotes.repository.MemoRepository;
import com.dortazo.pro.audionotes.util.billing.RemoteConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Java evaluates arguments left to right, so the context is obtained before either repository;
    // a failure in a later provider discards the earlier values.
    return newInstance(contextProvider.get(), memoRepositoryProvider.get(), remoteConfigRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MemoRepository> memoRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider) {
    return new MainViewModel_Factory(contextProvider, memoRepositoryProvider, remoteConfigRepositoryProvider);
  }

  public static MainViewModel newInstance(Context context, MemoRepository memoRepository,
      RemoteConfigRepository remoteConfigRepository) {
    return new MainViewModel(context, memoRepository, remoteConfigRepository);
  }
}
