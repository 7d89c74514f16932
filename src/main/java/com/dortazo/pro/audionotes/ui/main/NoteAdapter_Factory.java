/*
 * Dagger factory for NoteAdapter, which needs no dependencies. create returns one shared factory
 * held lazily in InstanceHolder, while get and newInstance build a new adapter on each call.
 */
package com.dortazo.pro.audionotes.ui.main;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoteAdapter_Factory implements Factory<NoteAdapter> {
  @Override
  public NoteAdapter get() {
    return newInstance();
  }

  public static NoteAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoteAdapter newInstance() {
    return new NoteAdapter();
  }

  private static final class InstanceHolder {
    private static final NoteAdapter_Factory INSTANCE = new NoteAdapter_Factory();
  }
}
