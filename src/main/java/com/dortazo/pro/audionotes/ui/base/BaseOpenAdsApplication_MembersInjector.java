/*
 * A static helper that writes the given AdManager into adManager; the private constructor keeps
 * the class from being instantiated.
 */
package com.dortazo.pro.audionotes.ui.base;

import com.dortazo.pro.audionotes.util.AdManager;

/**
 * Sets BaseOpenAdsApplication's adManager field; subclasses' injectors call it for that field.
 */
public final class BaseOpenAdsApplication_MembersInjector {
  private BaseOpenAdsApplication_MembersInjector() {
  }

  public static void injectAdManager(BaseOpenAdsApplication instance, AdManager adManager) {
    instance.adManager = adManager;
  }
}
