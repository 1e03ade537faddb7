/*
 * Declares the method a dependency-injection component implements to fill MyFragment's injected
 * members.
 */
package com.welvovel.hellohi.funtion.ui.main.my;

public interface MyFragment_GeneratedInjector {
  void injectMyFragment(MyFragment myFragment);
}
