/*
 * Declares one entry point that injects dependencies into a given SettingActivity.
 */
package com.dortazo.pro.audionotes.ui.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
