/*
 * Declares the hook Dagger calls to supply the injected dependencies of an
 * ApplyResultPageActivity.
 */
package com.welvovel.hellohi.funtion.ui.loan.apply;

public interface ApplyResultPageActivity_GeneratedInjector {
  void injectApplyResultPageActivity(ApplyResultPageActivity applyResultPageActivity);
}
