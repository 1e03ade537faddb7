/*
 * Declares one method taking a LoanEvaluationActivity, through which its members get injected.
 */
package com.welvovel.hellohi.funtion.ui.evaluation;

public interface LoanEvaluationActivity_GeneratedInjector {
  void injectLoanEvaluationActivity(LoanEvaluationActivity loanEvaluationActivity);
}
