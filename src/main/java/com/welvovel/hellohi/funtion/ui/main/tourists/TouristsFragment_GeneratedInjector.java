/*
 * Declares the method a dependency-injection component implements to fill TouristsFragment's
 * injected members.
 */
package com.welvovel.hellohi.funtion.ui.main.tourists;

public interface TouristsFragment_GeneratedInjector {
  void injectTouristsFragment(TouristsFragment touristsFragment);
}
