/*
 * Declares the one method Hilt calls to inject FeedBackActivity.
 */
package com.welvovel.hellohi.funtion.ui.setting;

public interface FeedBackActivity_GeneratedInjector {
  void injectFeedBackActivity(FeedBackActivity feedBackActivity);
}
