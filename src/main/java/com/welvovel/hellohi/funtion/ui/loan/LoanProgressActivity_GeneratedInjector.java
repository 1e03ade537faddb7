/*
 * Declares the hook Dagger calls to supply the injected dependencies of a LoanProgressActivity.
 */
package com.welvovel.hellohi.funtion.ui.loan;

public interface LoanProgressActivity_GeneratedInjector {
  void injectLoanProgressActivity(LoanProgressActivity loanProgressActivity);
}
