/*
 * Creates AddLocationDialogViewModel instances from a MemoRepository provider. get resolves the
 * repository and hands it to newInstance, create wraps a given provider in a new factory, and
 * newInstance alone builds the view model from a repository that is already resolved.
 */
package com.dortazo.pro.audionotes.ui.add_location;

import com.dortazo.pro.audionotes.repository.MemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddLocationDialogViewModel_Factory implements Factory<AddLocationDialogViewModel> {
  private final Provider<MemoRepository> memoRepositoryProvider;

  public AddLocationDialogViewModel_Factory(Provider<MemoRepository> memoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  @Override
  public AddLocationDialogViewModel get() {
    // Each call yields a new view model and makes a new request to the repository provider.
    return newInstance(memoRepositoryProvider.get());
  }

  public static AddLocationDialogViewModel_Factory create(
      Provider<MemoRepository> memoRepositoryProvider) {
    return new AddLocationDialogViewModel_Factory(memoRepositoryProvider);
  }

  public static AddLocationDialogViewModel newInstance(MemoRepository memoRepository) {
    return new AddLocationDialogViewModel(memoRepository);
  }
}
