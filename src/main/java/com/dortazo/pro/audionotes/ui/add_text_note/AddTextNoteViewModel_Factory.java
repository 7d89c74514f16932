/*
 * Builds AddTextNoteViewModel instances from a Context and a MemoRepository. get() pulls a value
 * from both providers on every call and hands them to newInstance, so each get() constructs a new
 * view model. newInstance can also be called directly with arguments already in hand.
 */
package com.dortazo.pro.audionotes.ui.add_text_note;

import android.content.Context;

import com.dortazo.pro.audionotes.repository.MemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTextNoteViewModel_Factory implements Factory<AddTextNoteViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  public AddTextNoteViewModel_Factory(Provider<Context> contextProvider,
      Provider<MemoRepository> memoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  /**
   * The context is fetched before the repository, matching the constructor's argument order.
   */
  @Override
  public AddTextNoteViewModel get() {
    return newInstance(contextProvider.get(), memoRepositoryProvider.get());
  }

  public static AddTextNoteViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MemoRepository> memoRepositoryProvider) {
    return new AddTextNoteViewModel_Factory(contextProvider, memoRepositoryProvider);
  }

  public static AddTextNoteViewModel newInstance(Context context, MemoRepository memoRepository) {
    return new AddTextNoteViewModel(context, memoRepository);
  }
}
