/*
 * Declares the method a dependency-injection component implements to fill RealNameActivity's
 * injected members.
 */
package com.welvovel.hellohi.funtion.ui.realname;

public interface RealNameActivity_GeneratedInjector {
  void injectRealNameActivity(RealNameActivity realNameActivity);
}
