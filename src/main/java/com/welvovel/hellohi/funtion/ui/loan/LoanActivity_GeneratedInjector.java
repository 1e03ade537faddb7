/*
 * Declares the hook Dagger calls to supply the injected dependencies of a LoanActivity.
 */
package com.welvovel.hellohi.funtion.ui.loan;

public interface LoanActivity_GeneratedInjector {
  void injectLoanActivity(LoanActivity loanActivity);
}
