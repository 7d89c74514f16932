/*
 * Builds AddVoiceNoteViewModel instances from a Context and a MemoRepository. get() pulls a value
 * from both providers on every call and hands them to newInstance, so each get() constructs a new
 * view model. newInstance can also be called directly with arguments already in hand.
 */
package com.dortazo.pro.audionotes.ui.add_voice_note;

import android.content.Context;

import com.dortazo.pro.audionotes.repository.MemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVoiceNoteViewModel_Factory implements Factory<AddVoiceNoteViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MemoRepository> memoRepositoryProvider;

  public AddVoiceNoteViewModel_Factory(Provider<Context> contextProvider,
      Provider<MemoRepository> memoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  /**
   * The context is fetched before the repository, matching the constructor's argument order.
   */
  @Override
  public AddVoiceNoteViewModel get() {
    return newInstance(contextProvider.get(), memoRepositoryProvider.get());
  }

  public static AddVoiceNoteViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MemoRepository> memoRepositoryProvider) {
    return new AddVoiceNoteViewModel_Factory(contextProvider, memoRepositoryProvider);
  }

  public static AddVoiceNoteViewModel newInstance(Context context, MemoRepository memoRepository) {
    return new AddVoiceNoteViewModel(context, memoRepository);
  }
}
