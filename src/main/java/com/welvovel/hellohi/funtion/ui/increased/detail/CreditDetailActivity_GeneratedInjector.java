/*
 * Declares the hook Dagger calls to supply the injected dependencies of a CreditDetailActivity.
 */
package com.welvovel.hellohi.funtion.ui.increased.detail;

public interface CreditDetailActivity_GeneratedInjector {
  void injectCreditDetailActivity(CreditDetailActivity creditDetailActivity);
}
