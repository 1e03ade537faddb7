/*
 * Declares the one method Hilt calls to inject CustomerServiceActivity.
 */
package com.welvovel.hellohi.funtion.ui.service;

public interface CustomerServiceActivity_GeneratedInjector {
  void injectCustomerServiceActivity(CustomerServiceActivity customerServiceActivity);
}
