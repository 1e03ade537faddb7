/*
 * Bridges a Retrofit callback call into a suspend function that returns a DataResult. The request
 * is started with enqueue inside suspendCancellableCoroutine, and whichever callback fires resumes
 * the coroutine exactly once. HTTP failures and transport errors both come back as
 * DataResult.Error values rather than thrown exceptions.
 */
package com.cloud.network.coroutines

import com.cloud.network.DataResult
import com.cloud.network.exception.ServerException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//服务器返回数据的解析
suspend fun <T : Any> Call<T>.awaitResult(): DataResult<T> {
    //两种方法：suspendCoroutine  不会取消协程，而   suspendCancellableCoroutine可以
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // If building the result throws, the coroutine resumes with that exception, so
                // awaitResult throws instead of returning a DataResult.
                val result: Result<DataResult<T>> = runCatching {
                    when (response.isSuccessful) {
                        true -> {
                            val body: T? = response.body()
                            // A successful response with no body, such as a 204, becomes Empty.
                            if (null == body) DataResult.Empty
                            else DataResult.Success(body)
                        }
                        //使用异常类
                        else -> DataResult.Error(ServerException(response.code(), response.message()))
                    }
                }
                continuation.resumeWith(result)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A cancelled caller is no longer waiting, so there is nothing to resume.
                if (continuation.isCancelled) return
                //直接把错误返回出去，之后转换格式即可
                continuation.resumeWith(Result.success(DataResult.Error(t)))
            }
        }
        )
    }
}
