/*
 * Declares the hook a Dagger component uses to inject a SplashActivity.
 */
package com.dortazo.pro.audionotes.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
