/*
 * Registers DetailsViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the view model into the Hilt view-model map under its fully qualified class name, and
 * KeyModule adds that same name to the key set.
 */
package com.dortazo.pro.audionotes.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailsViewModel_HiltModules {
  private DetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dortazo.pro.audionotes.ui.details.DetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey in BindsModule exactly, or the key set and the map
      // will name different entries.
      return "com.dortazo.pro.audionotes.ui.details.DetailsViewModel";
    }
  }
}
