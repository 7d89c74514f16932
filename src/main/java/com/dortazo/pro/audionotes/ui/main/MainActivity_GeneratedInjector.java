/*
 * Declares one entry point that injects dependencies into a given MainActivity.
 */
package com.dortazo.pro.audionotes.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
