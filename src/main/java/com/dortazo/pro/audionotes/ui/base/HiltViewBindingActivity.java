/*
 * Shared Hilt base for the activities here, so each subclass only casts the component to its own
 * injector. The constructor registers a context-available listener that takes the component from
 * the lazily created manager and calls inject once. getDefaultViewModelProviderFactory wraps the
 * default factory with Hilt's.
 */
package com.dortazo.pro.audionotes.ui.base;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What the Hilt_ bases of the injected activities share: the activity component, injection once the
 * context is available (at the start of onCreate) and Hilt's ViewModel factory.
 */
public abstract class HiltViewBindingActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected HiltViewBindingActivity() {
    super();
    // Registered in the constructor so it exists before the first onCreate; the flag limits
    // injection to one call per instance.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          inject(generatedComponent());
        }
      }
    });
  }

  /** Injects the activity's fields through its _GeneratedInjector, which [component] implements. */
  protected abstract void inject(Object component);

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // volatile plus the lock ensure that at most one manager is created, even if threads race
    // here.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // super's factory is passed in as the fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
