/*
 * Hilt module providing one NavManager for the singleton component, so all injection sites share
 * its listener.
 */
package com.welvovel.weskit.ui

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UiModule {

    @Provides
    @Singleton
    fun provideNavManager() = NavManager()

}
