/*
 * Declares the method a dependency-injection component implements to fill RealNameDetailActivity's
 * injected members.
 */
package com.welvovel.hellohi.funtion.ui.realname;

public interface RealNameDetailActivity_GeneratedInjector {
  void injectRealNameDetailActivity(RealNameDetailActivity realNameDetailActivity);
}
