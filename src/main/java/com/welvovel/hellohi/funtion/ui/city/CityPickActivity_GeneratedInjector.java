/*
 * Declares one method taking a CityPickActivity, through which its members get injected.
 */
package com.welvovel.hellohi.funtion.ui.city;

public interface CityPickActivity_GeneratedInjector {
  void injectCityPickActivity(CityPickActivity cityPickActivity);
}
