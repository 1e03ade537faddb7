/*
 * Declares one method that takes a BindBankCardActivity and injects its members.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard;

public interface BindBankCardActivity_GeneratedInjector {
  void injectBindBankCardActivity(BindBankCardActivity bindBankCardActivity);
}
