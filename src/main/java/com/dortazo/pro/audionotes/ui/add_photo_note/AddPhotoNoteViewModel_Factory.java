/*
 * Creates AddPhotoNoteViewModel from a Context and a MemoRepository, each taken from its own
 * provider at the moment get is called. create wraps the two providers in a new factory.
 * newInstance builds the view model from values that are already resolved, passing the context
 * first and then the repository to the constructor.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note;

import android.content.Context;

import com.dortazo.pro.audionotes.repository.MemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPhotoNoteViewModel_Factory implements Factory<AddPhotoNoteViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  public AddPhotoNoteViewModel_Factory(Provider<Context> contextProvider,
      Provider<MemoRepository> memoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  @Override
  public AddPhotoNoteViewModel get() {
    // Java evaluates arguments left to right, so the context provider is resolved before the
    // repository provider.
    return newInstance(contextProvider.get(), memoRepositoryProvider.get());
  }

  public static AddPhotoNoteViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MemoRepository> memoRepositoryProvider) {
    return new AddPhotoNoteViewModel_Factory(contextProvider, memoRepositoryProvider);
  }

  public static AddPhotoNoteViewModel newInstance(Context context, MemoRepository memoRepository) {
    return new AddPhotoNoteViewModel(context, memoRepository);
  }
}
