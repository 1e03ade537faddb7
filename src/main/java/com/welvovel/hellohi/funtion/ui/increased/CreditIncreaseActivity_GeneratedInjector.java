/*
 * Declares one method taking a CreditIncreaseActivity, through which its members get injected.
 */
package com.welvovel.hellohi.funtion.ui.increased;

public interface CreditIncreaseActivity_GeneratedInjector {
  void injectCreditIncreaseActivity(CreditIncreaseActivity creditIncreaseActivity);
}
