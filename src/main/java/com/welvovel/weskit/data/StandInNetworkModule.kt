package com.welvovel.weskit.data

import com.cloud.business.network.NetworkModule
import com.welvovel.hellohi.config.AppConfig
import com.welvovel.hellohi.funtion.data.network.interceptor.AuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Stand-in, not a file of the first commit: the OkHttpClient and Retrofit bindings that
 * com.welvovel.hellohi.di.DataModule provides (with the same base URL), while that module is out of
 * the build (build/excluded.txt). [NetworkModule] needs the client, [DataModule] the Retrofit.
 * Delete this file, or list it in build/excluded.txt, when hellohi's DataModule joins the build:
 * Dagger rejects the two bindings twice ("bound multiple times").
 */
@Module
@InstallIn(SingletonComponent::class)
object StandInNetworkModule {
    @Provides
    @Singleton
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient =
        builder.addInterceptor(AuthInterceptor()).build()

    @Provides
    @Singleton
    fun provideRetrofit(builder: Retrofit.Builder): Retrofit = builder.baseUrl(AppConfig.Text_Url).build()
}
