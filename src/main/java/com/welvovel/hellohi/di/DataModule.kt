/*
 * Hilt module that builds the network stack as app-wide singletons. The OkHttp client, with its
 * interceptors, feeds Retrofit. Retrofit creates the ApiService, and the ApiService backs the
 * ApiRepository. Each provider takes its builder or dependency from the graph, so the chain is
 * built once per process.
 */
package com.welvovel.hellohi.di

import com.welvovel.hellohi.config.AppConfig
import com.welvovel.hellohi.funtion.data.network.interceptor.AuthInterceptor
import com.welvovel.hellohi.funtion.data.network.interceptor.CheckReviewInterceptor
import com.welvovel.hellohi.funtion.data.network.interceptor.CheckUpdateInterceptor
import com.welvovel.hellohi.funtion.data.network.service.ApiService
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DataModule {
//单例，我们整个应用程序的生命周期保持同步
    @Provides
    @Singleton
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        // At level NONE this interceptor logs nothing; raising the level turns on request and
        // response logging.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        //拦截器
        return builder.addInterceptor(AuthInterceptor())
            .addInterceptor(CheckUpdateInterceptor(builder))
            .addInterceptor(CheckReviewInterceptor())
            .addInterceptor(logging)
            .build()


    }

    @Provides
    @Singleton
    fun provideRetrofit(builder: Retrofit.Builder): Retrofit {
        return builder
            // app.baseUrl points the app at another backend (the stand-in in stubs/server for tests and runs)
            .baseUrl(System.getProperty("app.baseUrl") ?: AppConfig.Text_Url)
            .build()
    }


    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideApiRepository(apiService: ApiService): ApiRepository {
        return ApiRepository(apiService)
    }


}
