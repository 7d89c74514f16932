/*
 * Registers AddVoiceToTextViewModel for Hilt's view-model lookup under its fully qualified class
 * name. BindsModule puts the view model into the map keyed by that string, and KeyModule adds the
 * same string to the key set. Both strings are identical, so the key-set entry matches the map
 * entry.
 */
package com.dortazo.pro.audionotes.ui.add_voice_to_text_note;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddVoiceToTextViewModel_HiltModules {
  private AddVoiceToTextViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dortazo.pro.audionotes.ui.add_voice_to_text_note.AddVoiceToTextViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddVoiceToTextViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortazo.pro.audionotes.ui.add_voice_to_text_note.AddVoiceToTextViewModel";
    }
  }
}
