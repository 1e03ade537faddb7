/*
 * Declares a Retrofit service that POSTs username and password as form fields to the login path
 * and returns an Observable ApiResponse.
 */
package com.cloud.network.sample

import com.cloud.network.ApiResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 ****************************************************************************
 * ## 接口实现示例
 * [login]
 */
interface SampleService {

    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Observable<ApiResponse<String>>

}
