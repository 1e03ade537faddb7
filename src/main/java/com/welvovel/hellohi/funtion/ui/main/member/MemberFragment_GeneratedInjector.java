/*
 * Declares the method a dependency-injection component implements to fill MemberFragment's
 * injected members.
 */
package com.welvovel.hellohi.funtion.ui.main.member;

public interface MemberFragment_GeneratedInjector {
  void injectMemberFragment(MemberFragment memberFragment);
}
