/*
 * Declares the method a dependency-injection component implements to fill ShopFragment's injected
 * members.
 */
package com.welvovel.hellohi.funtion.ui.main.shop;

public interface ShopFragment_GeneratedInjector {
  void injectShopFragment(ShopFragment shopFragment);
}
