/*
 * Builds the app's singleton Hilt component, with the application as its context, and injects the
 * application's fields from it during onCreate. generatedComponent goes through the component
 * manager, which takes the component from the supplier it was given. onCreate casts that component
 * to the generated injector and injects this instance, and only then calls super.onCreate.
 */
package com.dortazo.pro.audionotes;

import androidx.annotation.CallSuper;
import com.dortazo.pro.audionotes.ui.base.BaseOpenAdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Owns the app-wide component and injects VoiceMemoApplication's fields before
 * BaseOpenAdsApplication.onCreate runs onApplicationCreated.
 */
public abstract class Hilt_VoiceMemoApplication extends BaseOpenAdsApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerVoiceMemoApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_VoiceMemoApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag limits injection to one call, even if onCreate runs again.
    if (!injected) {
      injected = true;
      // Safe: VoiceMemoApplication is the only subclass.
      ((VoiceMemoApplication_GeneratedInjector) generatedComponent()).injectVoiceMemoApplication(UnsafeCasts.<VoiceMemoApplication>unsafeCast(this));
    }
    super.onCreate();
  }
}
