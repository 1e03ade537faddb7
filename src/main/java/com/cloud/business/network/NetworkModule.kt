/*
 * Hilt module in the singleton component that supplies shared network builders. It provides an
 * OkHttp builder with fixed timeouts, and a Retrofit builder that uses Gson conversion and an
 * injected OkHttpClient. That client parameter is resolved from the Hilt graph, because this
 * module supplies only the builder.
 */
package com.cloud.business.network

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 管理网络配置，封装成一个网络module
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    // api超时时间
    private const val TIMEOUT_CONNECTION = 30L
    private const val TIMEOUT_READ = 60L
    /**
     * Writes get the longest limit, three minutes.
     */
    private const val TIMEOUT_WRITE = 180L

    @Provides
    @Singleton
    fun provideOkHttpClientBuilder() = OkHttpClient.Builder()
        .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
        .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)

    @Provides
    @Singleton
    fun provideRetrofitBuilder(okHttpClient: OkHttpClient) =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient)

}
