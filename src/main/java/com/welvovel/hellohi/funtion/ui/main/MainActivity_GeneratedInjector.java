/*
 * Declares the method a dependency-injection component implements to fill MainActivity's injected
 * members.
 */
package com.welvovel.hellohi.funtion.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
