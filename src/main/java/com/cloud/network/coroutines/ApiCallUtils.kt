package com.cloud.network.coroutines

import android.util.Log
import com.cloud.network.ApiResponse
import com.cloud.network.DataResult
import com.cloud.network.exception.ServerException
import kotlin.coroutines.cancellation.CancellationException

/***********************************************************************************

suspend classes that receive the answer with [ApiResponse] successfully

One level of packaging

Use method level

Expand [ApiResponse] if needed

 ***********************************************************************************/

suspend fun <R : ApiResponse<*>> apiCall(block: suspend () -> R): DataResult<R> {
    // Any exception thrown by block except cancellation, including parse failures, is returned as DataResult.Error
    // instead of propagating.
    return try {
        val response = block.invoke()
        Log.e("okhttp", response.toString())
        if (response.succeeded) {
            // A successful reply with null data counts as Empty; Success wraps the whole response,
            // not just data.
            if (response.data == null) DataResult.Empty else DataResult.Success(response)
        } else {
            // A missing code becomes -1, and a null message becomes the text "null".
            DataResult.Error(ServerException(response.code ?: -1, response.message.toString()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        Log.e("okhttp", e.toString())
        DataResult.Error(e)
    }
}

/***********************************************************************************

Suspends functions that receive specific data without using the layer [ApiResponse]

 ***********************************************************************************/

/**
 * The results of the [DataResult] are repackaged by the external layer so that the use location looks cleaner
 */
suspend fun <R : Any> apiCallData(block: suspend () -> ApiResponse<R>): DataResult<R> {
    return try {
        val response = block.invoke()
        if (response.succeeded) {
            // Unlike apiCall, Success here carries only data, so the code and message are dropped.
            if (response.data == null) DataResult.Empty else DataResult.Success(response.data)
        } else {
            DataResult.Error(ServerException(response.code ?: -1, response.message.toString()))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        DataResult.Error(e)
    }
}
