/*
 * Supplies the BoxStore by passing an ObjectBoxHilt from its provider to
 * DatabaseModule.provideBoxStore. get resolves that provider again on every call, so whether one
 * store is shared depends on how the provider is scoped.
 */
package com.dortazo.pro.audionotes.di;

import com.dortazo.pro.audionotes.db.ObjectBoxHilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
  private final DatabaseModule module;

  private final Provider<ObjectBoxHilt> boxProvider;

  public DatabaseModule_ProvideBoxStoreFactory(DatabaseModule module,
      Provider<ObjectBoxHilt> boxProvider) {
    this.module = module;
    this.boxProvider = boxProvider;
  }

  @Override
  public BoxStore get() {
    return provideBoxStore(module, boxProvider.get());
  }

  public static DatabaseModule_ProvideBoxStoreFactory create(DatabaseModule module,
      Provider<ObjectBoxHilt> boxProvider) {
    return new DatabaseModule_ProvideBoxStoreFactory(module, boxProvider);
  }

  public static BoxStore provideBoxStore(DatabaseModule instance, ObjectBoxHilt box) {
    // A null result from the module throws here rather than being handed on to the Box factory
    // that takes a BoxStore.
    return Preconditions.checkNotNullFromProvides(instance.provideBoxStore(box));
  }
}
