package com.dortazo.pro.audionotes.ui.add_text_note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() always returns the one shared instance from InstanceHolder.
 */
public final class AddTextNoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddTextNoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(AddTextNoteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddTextNoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddTextNoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
