/*
 * Platform feature checks; each one returns a constant true whatever device runs the code.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.internal.utils;

public class Platform {

  public static boolean hasKitKat() {
    return true;
  }

  public static boolean hasICS() {
    return true;
  }
}
