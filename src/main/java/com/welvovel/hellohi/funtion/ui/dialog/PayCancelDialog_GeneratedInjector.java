/*
 * Declares one method taking a PayCancelDialog, through which its members get injected.
 */
package com.welvovel.hellohi.funtion.ui.dialog;

public interface PayCancelDialog_GeneratedInjector {
  void injectPayCancelDialog(PayCancelDialog payCancelDialog);
}
