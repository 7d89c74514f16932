/*
 * Registers AddLocationDialogViewModel with Hilt's view model lookup. BindsModule adds the view
 * model to the HiltViewModelMap under its fully qualified class name, and KeyModule adds that same
 * name to the key set. The two strings must stay identical so that the key set and the map name
 * the same entry.
 */
package com.dortazo.pro.audionotes.ui.add_location;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddLocationDialogViewModel_HiltModules {
  private AddLocationDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddLocationDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogViewModel";
    }
  }
}
