/*
 * Declares one method taking an IncreasePayDialog, through which its members get injected.
 */
package com.welvovel.hellohi.funtion.ui.increased;

public interface IncreasePayDialog_GeneratedInjector {
  void injectIncreasePayDialog(IncreasePayDialog increasePayDialog);
}
