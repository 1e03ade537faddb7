/*
 * Declares the method a dependency-injection component implements to fill LoanFragment's injected
 * members.
 */
package com.welvovel.hellohi.funtion.ui.main.loan;

public interface LoanFragment_GeneratedInjector {
  void injectLoanFragment(LoanFragment loanFragment);
}
