/*
 * Builds a MemoRepository around the Box of MemoEntity taken from its provider. get fetches the
 * Box and passes it to newInstance, which callers can also use directly when they already hold a
 * Box.
 */
package com.dortazo.pro.audionotes.repository;

import com.dortazo.pro.audionotes.db.MemoEntity;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class MemoRepository_Factory implements Factory<MemoRepository> {
  private final Provider<Box<MemoEntity>> memoBoxProvider;

  public MemoRepository_Factory(Provider<Box<MemoEntity>> memoBoxProvider) {
    this.memoBoxProvider = memoBoxProvider;
  }

  @Override
  public MemoRepository get() {
    // Nothing is cached here: each get constructs a new repository.
    return newInstance(memoBoxProvider.get());
  }

  public static MemoRepository_Factory create(Provider<Box<MemoEntity>> memoBoxProvider) {
    return new MemoRepository_Factory(memoBoxProvider);
  }

  public static MemoRepository newInstance(Box<MemoEntity> memoBox) {
    return new MemoRepository(memoBox);
  }
}
