/*
 * Builds OkHttpClient instances in three ways: bare, with preset timeouts and a logging
 * interceptor, or shaped entirely by the caller's builder lambda.
 */
package com.cloud.network

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object OkHttpProvider {

    //超时时间
    private const val TIMEOUT_READ: Long = 60L
    private const val TIMEOUT_WRITE: Long = 180L
    private const val TIMEOUT_CONNECTION: Long = 30L

    /**
     * 创建OkHttpClient实例。
     */
    @JvmStatic
    fun create() = OkHttpClient.Builder().build()


    /**
     * 创建带日志拦截器和默认超时时间的OkHttpClient实例。
     *
     * @param block 可选的Builder配置lambda.
     */
    @JvmStatic
    fun default(block: (OkHttpClient.Builder.() -> OkHttpClient.Builder)? = null) =
        OkHttpClient.Builder().apply {
            // The interceptor is added with level NONE, so it logs nothing unless its level is
            // raised.
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            // The block runs before the defaults below, so any timeouts it sets are replaced by 60
            // s read, 180 s write and 30 s connect; the Builder it returns is ignored.
            block?.invoke(this)
            addInterceptor(httpLoggingInterceptor)
            readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)
            connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
        }.build()

    /**
     * 创建OkHttpClient实例。
     * 使用DSL语法构造OkHttpClient.
     *
     * @param block Builder的lambda.
     */
    @JvmStatic
    fun custom(block: OkHttpClient.Builder.() -> Unit) = OkHttpClient.Builder().apply(block).build()

}
