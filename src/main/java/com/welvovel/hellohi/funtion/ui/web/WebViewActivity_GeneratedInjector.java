/*
 * Declares the hook through which Dagger/Hilt injects a WebViewActivity's dependencies.
 */
package com.welvovel.hellohi.funtion.ui.web;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
