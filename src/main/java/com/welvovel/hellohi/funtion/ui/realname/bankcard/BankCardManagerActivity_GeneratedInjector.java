/*
 * Declares one method that takes a BankCardManagerActivity and injects its members.
 */
package com.welvovel.hellohi.funtion.ui.realname.bankcard;

public interface BankCardManagerActivity_GeneratedInjector {
  void injectBankCardManagerActivity(BankCardManagerActivity bankCardManagerActivity);
}
