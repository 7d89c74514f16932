/*
 * Dagger factory for ObjectBoxHilt. get reads a Context from the provider and calls newInstance,
 * so each get builds a new ObjectBoxHilt. create and newInstance are the static entry points for
 * wiring and for direct construction.
 */
package com.dortazo.pro.audionotes.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObjectBoxHilt_Factory implements Factory<ObjectBoxHilt> {
  private final Provider<Context> contextProvider;

  public ObjectBoxHilt_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectBoxHilt get() {
    return newInstance(contextProvider.get());
  }

  public static ObjectBoxHilt_Factory create(Provider<Context> contextProvider) {
    return new ObjectBoxHilt_Factory(contextProvider);
  }

  public static ObjectBoxHilt newInstance(Context context) {
    return new ObjectBoxHilt(context);
  }
}
