/*
 * Hilt module installed in the singleton component. It turns an injected Retrofit into the API
 * service and wraps that service in one repository. The Retrofit parameter has to be bound
 * elsewhere in the same component graph.
 */
package com.welvovel.weskit.data

import com.welvovel.weskit.data.network.service.WeskitService
import com.welvovel.weskit.data.repository.WeskitRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    @Provides
    @Singleton
    fun provideWeskitService(retrofit: Retrofit): WeskitService {
        // create builds a proxy from the interface's annotations; @Singleton keeps one instance.
        return retrofit.create(WeskitService::class.java)
    }

    @Provides
    @Singleton
    fun provideWeskitRepository(apiService: WeskitService): WeskitRepository {
        // Receives the single service above, so all repository calls share one proxy.
        return WeskitRepository(apiService)
    }

}
