/*
 * Supplies the Box of MemoEntity objects to the dependency graph by asking DatabaseModule for it,
 * passing a BoxStore taken from its provider each time get is called. The static create and
 * provideBoxForMemoEntity methods let callers build the factory, or call the module directly,
 * without going through an existing factory instance.
 */
package com.dortazo.pro.audionotes.di;

import com.dortazo.pro.audionotes.db.MemoEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DatabaseModule_ProvideBoxForMemoEntityFactory implements Factory<Box<MemoEntity>> {
  private final DatabaseModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public DatabaseModule_ProvideBoxForMemoEntityFactory(DatabaseModule module,
      Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public Box<MemoEntity> get() {
    return provideBoxForMemoEntity(module, boxStoreProvider.get());
  }

  public static DatabaseModule_ProvideBoxForMemoEntityFactory create(DatabaseModule module,
      Provider<BoxStore> boxStoreProvider) {
    return new DatabaseModule_ProvideBoxForMemoEntityFactory(module, boxStoreProvider);
  }

  public static Box<MemoEntity> provideBoxForMemoEntity(DatabaseModule instance,
      BoxStore boxStore) {
    // Preconditions.checkNotNullFromProvides throws if the module returns null, so a null Box
    // fails here instead of reaching the code that depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideBoxForMemoEntity(boxStore));
  }
}
