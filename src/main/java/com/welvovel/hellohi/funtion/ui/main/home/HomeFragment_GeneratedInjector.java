/*
 * Declares the method a dependency-injection component implements to fill HomeFragment's injected
 * members.
 */
package com.welvovel.hellohi.funtion.ui.main.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
