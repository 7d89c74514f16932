/*
 * Adds AddPhotoNoteViewModel to Hilt's view model map under its fully qualified class name through
 * the BindsModule binding. KeyModule contributes that same string to the key set. Both modules
 * have private constructors and serve only through their bindings, and the two name strings must
 * stay identical.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddPhotoNoteViewModel_HiltModules {
  private AddPhotoNoteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dortazo.pro.audionotes.ui.add_photo_note.AddPhotoNoteViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddPhotoNoteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortazo.pro.audionotes.ui.add_photo_note.AddPhotoNoteViewModel";
    }
  }
}
