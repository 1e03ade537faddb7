/*
 * Declares the single hook through which Dagger/Hilt injects dependencies into a
 * RecommendProductsDialogFragment.
 */
package com.welvovel.hellohi.funtion.ui.web;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public interface RecommendProductsDialogFragment_GeneratedInjector {
  void injectRecommendProductsDialogFragment(
      RecommendProductsDialogFragment recommendProductsDialogFragment);
}
