package com.dortazo.pro.audionotes.ui.add_voice_to_text_note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() always returns the one shared instance, built lazily in
 * InstanceHolder.
 */
public final class AddVoiceToTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddVoiceToTextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(AddVoiceToTextViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddVoiceToTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddVoiceToTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
