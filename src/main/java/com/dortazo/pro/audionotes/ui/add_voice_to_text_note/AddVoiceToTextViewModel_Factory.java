/*
 * Builds AddVoiceToTextViewModel instances from a MemoRepository alone; unlike the other note
 * screens' view models, it takes no Context. get() pulls the repository from its provider on every
 * call, so each call constructs a new view model. newInstance accepts a repository already in
 * hand.
 */
package com.dortazo.pro.audionotes.ui.add_voice_to_text_note;

import com.dortazo.pro.audionotes.repository.MemoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVoiceToTextViewModel_Factory implements Factory<AddVoiceToTextViewModel> {
  private final Provider<MemoRepository> memoRepositoryProvider;

  public AddVoiceToTextViewModel_Factory(Provider<MemoRepository> memoRepositoryProvider) {
    this.memoRepositoryProvider = memoRepositoryProvider;
  }

  @Override
  public AddVoiceToTextViewModel get() {
    return newInstance(memoRepositoryProvider.get());
  }

  public static AddVoiceToTextViewModel_Factory create(
      Provider<MemoRepository> memoRepositoryProvider) {
    return new AddVoiceToTextViewModel_Factory(memoRepositoryProvider);
  }

  public static AddVoiceToTextViewModel newInstance(MemoRepository memoRepository) {
    return new AddVoiceToTextViewModel(memoRepository);
  }
}
