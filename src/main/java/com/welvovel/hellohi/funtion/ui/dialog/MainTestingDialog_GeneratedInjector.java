/*
 * Declares one method taking a MainTestingDialog, through which its members get injected.
 */
package com.welvovel.hellohi.funtion.ui.dialog;

public interface MainTestingDialog_GeneratedInjector {
  void injectMainTestingDialog(MainTestingDialog mainTestingDialog);
}
