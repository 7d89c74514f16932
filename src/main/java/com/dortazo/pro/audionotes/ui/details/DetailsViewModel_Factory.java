/*
 * Dagger factory that builds a DetailsViewModel from a MemoRepository. get() resolves the
 * repository through the stored provider on every call and passes it to newInstance, which a
 * caller holding a repository can also use directly. Nothing is cached, so each get() yields a new
 * view model.
 */
package com.dortazo.pro.audionotes.ui.details;

import com.dortazo.pro.audionotes.repository.MemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  private final Provider<MemoRepository> memoRepositoryProvider;

  public DetailsViewModel_Factory(Provider<MemoRepository> memoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  @Override
  public DetailsViewModel get() {
    return newInstance(memoRepositoryProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<MemoRepository> memoRepositoryProvider) {
    return new DetailsViewModel_Factory(memoRepositoryProvider);
  }

  public static DetailsViewModel newInstance(MemoRepository memoRepository) {
    return new DetailsViewModel(memoRepository);
  }
}
