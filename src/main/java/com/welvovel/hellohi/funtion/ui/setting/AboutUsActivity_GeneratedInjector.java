/*
 * Declares the one method Hilt calls to inject AboutUsActivity.
 */
package com.welvovel.hellohi.funtion.ui.setting;

public interface AboutUsActivity_GeneratedInjector {
  void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
}
