/*
 * Declares the hook Dagger calls to supply the injected dependencies of a LoginActivity.
 */
package com.welvovel.hellohi.funtion.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
