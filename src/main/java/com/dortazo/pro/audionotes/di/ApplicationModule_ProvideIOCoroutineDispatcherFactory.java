package com.dortazo.pro.audionotes.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Each get() calls ApplicationModule again and keeps no instance here, so whether one dispatcher
 * is reused depends on how this factory is wrapped.
 */
public final class ApplicationModule_ProvideIOCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIOCoroutineDispatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIOCoroutineDispatcher(module);
  }

  public static ApplicationModule_ProvideIOCoroutineDispatcherFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideIOCoroutineDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIOCoroutineDispatcher(ApplicationModule instance) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideIOCoroutineDispatcher());
  }
}
