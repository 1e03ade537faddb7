/*
 * Declares the method a dependency-injection component implements to fill MemberActivity's
 * injected members.
 */
package com.welvovel.hellohi.funtion.ui.member;

public interface MemberActivity_GeneratedInjector {
  void injectMemberActivity(MemberActivity memberActivity);
}
