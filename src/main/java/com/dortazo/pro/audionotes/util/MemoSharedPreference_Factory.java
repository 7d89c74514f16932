/*
 * Builds a MemoSharedPreference from a Context supplied by a provider. Each get resolves the
 * Context and constructs a new MemoSharedPreference through newInstance, which can also be called
 * directly when a Context is already at hand.
 */
package com.dortazo.pro.audionotes.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoSharedPreference_Factory implements Factory<MemoSharedPreference> {
  private final Provider<Context> contextProvider;

  public MemoSharedPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoSharedPreference get() {
    return newInstance(contextProvider.get());
  }

  public static MemoSharedPreference_Factory create(Provider<Context> contextProvider) {
    return new MemoSharedPreference_Factory(contextProvider);
  }

  public static MemoSharedPreference newInstance(Context context) {
    return new MemoSharedPreference(context);
  }
}
