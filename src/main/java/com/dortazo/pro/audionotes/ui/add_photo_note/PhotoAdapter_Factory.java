/*
 * Produces a new PhotoAdapter on every get, because the adapter takes no dependencies. The factory
 * itself holds no state, so create returns one shared instance.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note;

import dagger.internal.Factory;

public final class PhotoAdapter_Factory implements Factory<PhotoAdapter> {
  @Override
  public PhotoAdapter get() {
    return newInstance();
  }

  public static PhotoAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoAdapter newInstance() {
    return new PhotoAdapter();
  }

  /**
   * The holder class delays building the shared factory until create first uses it, relying on the
   * JVM's lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final PhotoAdapter_Factory INSTANCE = new PhotoAdapter_Factory();
  }
}
