package com.dortazo.pro.audionotes.ui.add_location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so create() always returns the one instance kept in InstanceHolder.
 */
public final class AddLocationDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddLocationDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddLocationDialogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and class initialization makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final AddLocationDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLocationDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
