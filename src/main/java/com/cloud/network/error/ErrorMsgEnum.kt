/*
 * Maps client-side exceptions to fixed numeric codes and short messages.
 * getErrorMsgEnumFromThrowable checks the throwable's type and returns the first entry that
 * matches. Anything that matches no branch falls to UNKNOWN_ERROR, whose code is 9999.
 */
package com.cloud.network.error

import android.net.ParseException
import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException

//网络错误类型的枚举类
enum class ErrorMsgEnum(val code: Int, val message: String) {
    PARSE_ERROR(1000, "解析错误"),
    NETWORK_ERROR(1001, "网络错误"),
    /**
     * Codes are set explicitly rather than taken from ordinals, so reordering the entries leaves
     * every code unchanged.
     */
    CONNECT_ERROR(1003, "连接失败"),
    /**
     * UN_KNOWN_HOST and HTTP_TIME_OUT have distinct codes, so the code alone tells them apart.
     */
    UN_KNOWN_HOST(1002, "无网络"),
    HTTP_TIME_OUT(1004, "网络超时"),
    SSL_ERROR(1005, "证书出错"),
    /**
     * Also serves as the fallback for every throwable that no branch matches.
     */
    UNKNOWN_ERROR(9999, "未知错误")
}

//定义通过异常信息找到最对应的枚举类对象
fun getErrorMsgEnumFromThrowable(cause: Throwable) : ErrorMsgEnum {
    // when takes the first matching branch, so an UnknownHostException, for example, yields code
    // 1002.
    return when(cause) {
        is HttpException -> ErrorMsgEnum.NETWORK_ERROR
        is UnknownHostException -> ErrorMsgEnum.UN_KNOWN_HOST
        is JsonParseException, is JSONException, is ParseException -> ErrorMsgEnum.PARSE_ERROR
        is ConnectException -> ErrorMsgEnum.CONNECT_ERROR
        is ConnectTimeoutException, is SocketTimeoutException -> ErrorMsgEnum.HTTP_TIME_OUT
        is SSLHandshakeException -> ErrorMsgEnum.SSL_ERROR
        is UnknownError -> ErrorMsgEnum.UNKNOWN_ERROR
        else -> {
            // A plain IOException lands here, because only its listed subclasses are matched.
            ErrorMsgEnum.UNKNOWN_ERROR
        }
    }
}
