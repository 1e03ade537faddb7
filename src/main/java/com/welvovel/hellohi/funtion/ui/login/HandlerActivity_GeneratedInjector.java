/*
 * Declares the hook Dagger calls to supply the injected dependencies of a HandlerActivity.
 */
package com.welvovel.hellohi.funtion.ui.login;

public interface HandlerActivity_GeneratedInjector {
  void injectHandlerActivity(HandlerActivity handlerActivity);
}
