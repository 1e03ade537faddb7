/*
 * Declares a single method that injects dependencies into a given FalseMainActivity.
 */
package com.welvovel.weskit.ui.main;

public interface FalseMainActivity_GeneratedInjector {
  void injectFalseMainActivity(FalseMainActivity falseMainActivity);
}
