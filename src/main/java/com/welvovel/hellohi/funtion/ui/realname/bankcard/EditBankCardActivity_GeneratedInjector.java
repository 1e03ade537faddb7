/*
 * Declares one method that takes an EditBankCardActivity and injects its members.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard;

public interface EditBankCardActivity_GeneratedInjector {
  void injectEditBankCardActivity(EditBankCardActivity editBankCardActivity);
}
