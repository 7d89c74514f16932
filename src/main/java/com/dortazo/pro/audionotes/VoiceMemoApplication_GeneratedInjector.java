/*
 * Single-method interface for injecting a VoiceMemoApplication; SingletonC implements it.
 */
package com.dortazo.pro.audionotes;

public interface VoiceMemoApplication_GeneratedInjector {
  void injectVoiceMemoApplication(VoiceMemoApplication application);
}
