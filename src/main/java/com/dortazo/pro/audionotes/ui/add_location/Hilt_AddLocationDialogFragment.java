/*
 * Hilt's base for AddLocationDialogFragment, built on ViewBindingDialogFragment. On attach it
 * wraps the host context in a fragment wrapper, then injects the fragment once through the
 * fragment component. getContext and onGetLayoutInflater hand out that wrapper, so code that
 * reaches the context through them gets the wrapper instead of the plain host context. The
 * component manager is created lazily and is shared by generatedComponent and inject.
 */
package com.dortazo.pro.audionotes.ui.add_location;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import com.tenadventures.base.ViewBindingDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects AddLocationDialogFragment's fields on attach, gives it Hilt's fragment context and
 * inflater, and Hilt's ViewModel factory. The host activity must itself be injected by Hilt.
 */
public abstract class Hilt_AddLocationDialogFragment<VB extends ViewBinding> extends ViewBindingDialogFragment<VB> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  Hilt_AddLocationDialogFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // On AndroidX, super.onAttach(context) also calls onAttach(Activity) when there is a host
    // activity, so the work below may already be done; both steps guard against repeating it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException if the fragment is attached again to a different activity than
    // the one its wrapper was built for.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Built once per instance from the base fragment context; later calls reuse it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Null before attach and after detach, like Fragment.getContext().
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // With the fix disabled, a null base context is not checked, and a wrapper made at an earlier
    // attach is returned.
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: volatile makes the published manager visible to other threads, and
    // the lock lets only one manager be created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AddLocationDialogFragment_GeneratedInjector) this.generatedComponent()).injectAddLocationDialogFragment(UnsafeCasts.<AddLocationDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
