/*
 * Three sample methods on an activity send the same Retrofit login request and differ only in how
 * they wire the result. The first uses explicit compose and as calls with a BaseObserver, the
 * second uses extension functions with subscribeBy lambdas, and the third uses the subscribeBlock
 * builder. Each chain unwraps ApiResponse<String> to String, switches from io to the main thread,
 * and ties disposal to this activity's lifecycle.
 */
package com.cloud.network.sample

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import com.cloud.network.exception.AppException
import com.cloud.network.reactivex.BaseObserver
import com.cloud.network.reactivex.ktx.autoDispose
import com.cloud.network.reactivex.ktx.mainScheduler
import com.cloud.network.reactivex.ktx.subscribeBlock
import com.cloud.network.reactivex.ktx.subscribeBy
import com.cloud.network.reactivex.ktx.transformerResult
import com.cloud.network.reactivex.utils.AutoDisposeHelp
import com.cloud.network.reactivex.utils.ResponseTransformer
import com.cloud.network.reactivex.utils.RxScheduler
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ## Kt版本调用，
 *  [requestSample] 基础调用实现
 *  [requestSampleEtx] 基于kx实现(单表调用失败处理)
 *  [requestSampleDSL] 基于kx实现(多表调用失败处理)
 */
class ApiCallSampleForKt :AppCompatActivity(){

    //常规（base）调用写法
    fun requestSample(){
        // Order matters here. The response is unwrapped before observeOn, so the conversion runs
        // on io. The as(...) call comes last so that disposal covers the whole chain.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("baseUrl")
            .build()
            .create(SampleService::class.java)
            .login("","")
            .compose(ResponseTransformer.transformerResult<String>())
            .compose(RxScheduler.io2Main())
            .`as`(AutoDisposeHelp.bindAutoDispose<String>(this))
            .subscribe(object :BaseObserver<String>(){
                // Because of io2Main, this runs on the main thread, and failures reach onError
                // typed as AppException.
                override fun onSuccess(data: String) {
                }
                override fun onError(e: AppException) {
                }
            })
    }


    //调用写法优化实现
    fun requestSampleEtx(){
        // This is the same chain as requestSample, written with extension functions. The lambdas
        // are passed by name, so their order in the call does not matter.
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("baseUrl")
            .build()
            .create(SampleService::class.java)
            .login("","")
            .transformerResult()
            .mainScheduler()
            .autoDispose(this)
            .subscribeBy(onError = {
                //todo 订阅失败
            }, onComplete = {
                //todo 请求完成
            }, onSuccess = {
                //todo 订阅成功
            })
    }


    /**
     * The result of the subscribe call is dropped, and disposal is left to the autoDispose
     * binding.
     */
    @SuppressLint("CheckResult")
    fun requestSampleDSL(){
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("baseUrl")
            .build()
            .create(SampleService::class.java)
            .login("","")
            .transformerResult()
            // the DSL takes non-null items: a null data goes to onError
            .map { requireNotNull(it) }
            .mainScheduler()
            .autoDispose(this)
            .subscribeBlock {
                //请求成功
                onSuccess { data ->
                    //todo
                }
                //请求失败
                onError {
                    //todo
                }
                onRequestState{
                    //todo 可根据请求状态扩展操作
                }
            }
    }

}
