/*
 * Declares one method that takes a CapitalActivity and injects its members.
 */
package com.welvovel.hellohi.funtion.ui.realname.capital;

public interface CapitalActivity_GeneratedInjector {
  void injectCapitalActivity(CapitalActivity capitalActivity);
}
