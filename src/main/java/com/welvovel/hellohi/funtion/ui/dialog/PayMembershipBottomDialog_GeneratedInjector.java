/*
 * Declares one method taking a PayMembershipBottomDialog, through which its members get injected.
 */
package com.welvovel.hellohi.funtion.ui.dialog;

public interface PayMembershipBottomDialog_GeneratedInjector {
  void injectPayMembershipBottomDialog(PayMembershipBottomDialog payMembershipBottomDialog);
}
