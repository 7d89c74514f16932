package com.dortazo.pro.audionotes.ui.add_photo_note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() returns the single lazily built instance from InstanceHolder.
 */
public final class AddPhotoNoteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddPhotoNoteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule returns null.
    return Preconditions.checkNotNullFromProvides(AddPhotoNoteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddPhotoNoteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPhotoNoteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
