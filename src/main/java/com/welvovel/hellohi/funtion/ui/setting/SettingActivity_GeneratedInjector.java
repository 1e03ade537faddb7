/*
 * Declares the one method Hilt calls to inject SettingActivity.
 */
package com.welvovel.hellohi.funtion.ui.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
