/*
 * Holds one shared Retrofit instance that is built lazily from a client and a base URL. Both must
 * first be set through setClient and one of the baseUrl overloads; create and createService then
 * produce API interfaces from it.
 */
package com.cloud.network

import java.net.URL

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import kotlinx.serialization.json.Json

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitManager {
    internal lateinit var okHttpClient: OkHttpClient
    internal lateinit var baseUrl: HttpUrl
    internal val contentType = "application/json".toMediaType()

    /**
     * The instance is built on the first create call and then kept, so changing the client or the
     * URL afterwards has no effect. If this initializer throws, the next access tries again.
     */
    private val retrofit: Retrofit by lazy {
        if (!::okHttpClient.isInitialized) {
            throw RuntimeException("请在Application中设置okHttpClient！")
        }
        // ::baseUrl would be ambiguous with the baseUrl(...) setters, so the read itself is the check
        if (runCatching { baseUrl }.isFailure) {
            throw RuntimeException("请在Application中设置baseUrl！")
        }
        // Retrofit uses the first converter factory that accepts a type, so Gson gets each type
        // before the kotlinx Json converter.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addConverterFactory(Json.asConverterFactory(contentType))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()

    }

    fun setClient(client: OkHttpClient) {
        this.okHttpClient = client
    }

    fun baseUrl(baseUrl: String) {
        // toHttpUrl throws IllegalArgumentException when the string is not a valid http or https
        // URL.
        this.baseUrl = baseUrl.toHttpUrl()
    }

    fun baseUrl(baseUrl: URL) {
        this.baseUrl = baseUrl.toString().toHttpUrl()
    }

    fun baseUrl(baseUrl: HttpUrl) {
        this.baseUrl = baseUrl
    }

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    /**
     * This is an alias of create with identical behaviour.
     */
    fun <T> createService(clazz: Class<T>): T {
        return create(clazz)
    }
}
