/*
 * Declares one method that takes an IntelligentEvaluationActivity and injects its members.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva;

public interface IntelligentEvaluationActivity_GeneratedInjector {
  void injectIntelligentEvaluationActivity(IntelligentEvaluationActivity intelligentEvaluationActivity);
}
