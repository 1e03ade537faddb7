/*
 * Gives Dagger the IntelligentEvaViewModel key string as a Factory of String. create always
 * returns one instance, built by the JVM the first time the nested holder class is used. get and
 * provide return KeyModule's string once checkNotNullFromProvides has rejected a null.
 */
package com.welvovel.hellohi.funtion.ui.realname.eva;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntelligentEvaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntelligentEvaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntelligentEvaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntelligentEvaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntelligentEvaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
