/*
 * Runs the network layer against a local BackendServer through a small Retrofit API. It covers
 * RetrofitManager's set-up checks, the RxJava path, the coroutine path, a form-posting service and
 * the mapping from exceptions to errors. Each path is tried on an endpoint that succeeds, one that
 * answers with a failure code, and the port of a stopped server. Whatever error a path reports is
 * reduced to a code-and-message pair, and the last test checks that both mappers give the same
 * pair for every exception kind.
 */
package com.cloud.network

import android.net.ParseException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.cloud.idleUntil
import com.cloud.network.coroutines.apiCall
import com.cloud.network.coroutines.apiCallData
import com.cloud.network.coroutines.awaitResult
import com.cloud.network.error.ErrorMessage
import com.cloud.network.error.converterErrorMsg
import com.cloud.network.exception.AppException
import com.cloud.network.exception.ServerException
import com.cloud.network.reactivex.BaseObserver
import com.cloud.network.reactivex.convert.ExceptionHandlerResolver
import com.cloud.network.reactivex.ktx.autoDispose
import com.cloud.network.reactivex.ktx.mainScheduler
import com.cloud.network.reactivex.ktx.subscribeBlock
import com.cloud.network.reactivex.ktx.subscribeBy
import com.cloud.network.reactivex.ktx.transformerResult
import com.cloud.network.reactivex.utils.AutoDisposeHelp
import com.cloud.network.reactivex.utils.ResponseTransformer
import com.cloud.network.reactivex.utils.RxScheduler
import com.cloud.network.sample.SampleService
import com.google.gson.JsonSyntaxException
import com.welvovel.stub.BackendServer
import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

@RunWith(RobolectricTestRunner::class)
class NetworkCallTest {
    /** Public endpoints of the stand-in backend; /hzydc/user/info answers code 401 without a token. */
    interface PublicApi {
        /**
         * The Observable, suspend and Call forms of the same endpoints feed the Rx path,
         * apiCall/apiCallData and awaitResult respectively.
         */
        @GET("/agreement/getRegist") fun regist(): Observable<ApiResponse<Agreements>>
        @GET("/hzydc/user/info") fun userInfo(): Observable<ApiResponse<Any>>
        @GET("/agreement/list") suspend fun agreements(): ApiResponse<Agreements>
        @GET("/hzydc/user/info") suspend fun userInfoNow(): ApiResponse<Any>
        @GET("/agreement/list") fun agreementsCall(): Call<ApiResponse<Agreements>>
    }
    /**
     * Gson fills these from the response's data. agreement is nullable, so a missing field gives
     * null.
     */
    data class Agreements(val list: List<Agreement>)
    data class Agreement(val url: String, val agreement: String?)

    /**
     * Port 0 lets the server take any free port. Each test instance starts its own server, and
     * stop ends it after the test.
     */
    private val server = BackendServer.start(0)
    /**
     * A server is started and at once stopped, so its base URL names a port with nothing
     * listening. Calls there fail to connect, which both paths report as the refused pair.
     */
    private val closedPort = BackendServer.start(0).apply { stop() }.baseUrl()
    /**
     * Held at RESUMED, so calls bound to its lifecycle stay subscribed until the test moves its
     * state.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    private val signedOut = 401 to "登录已失效，请重新登录"
    private val refused = 1003 to "连接失败"

    @After
    fun stop() = server.stop()

    /**
     * Builds the API directly rather than through RetrofitManager, on OkHttpProvider.default()
     * with Gson and RxJava2. The baseUrl parameter lets a test aim at the closed port.
     */
    private fun api(baseUrl: String = server.baseUrl()) = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpProvider.default())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(PublicApi::class.java)

    /**
     * Casts rather than checks, so a null or any other throwable fails the test with an exception
     * instead of producing a wrong pair.
     */
    private fun Throwable?.codeAndMessage() = (this as AppException).errorCode to errorMsg
    private fun ErrorMessage?.codeAndMessage() = this!!.code to message

    @Test
    fun retrofitManagerRefusesWithoutAClientOrABaseUrlAndOtherwiseCreatesTheService() {
        // The checks run in order. With no client set, the client message comes first; once a
        // client is set, a missing base URL gives the second message.
        val noClient = assertThrows(RuntimeException::class.java) { RetrofitManager.create(PublicApi::class.java) }
        assertEquals("请在Application中设置okHttpClient！", noClient.message)
        RetrofitManager.setClient(OkHttpProvider.create())
        val noBaseUrl = assertThrows(RuntimeException::class.java) { RetrofitManager.createService(PublicApi::class.java) }
        assertEquals("请在Application中设置baseUrl！", noBaseUrl.message)
        RetrofitManager.baseUrl(server.baseUrl())
        // blockingFirst waits on the test thread for the call's single response.
        val regist = RetrofitManager.create(PublicApi::class.java).regist().blockingFirst()
        assertEquals(20000, regist.code)
        assertEquals(2, regist.data!!.list.size)
    }

    @Test
    fun theRxPathDeliversTheUnwrappedDataAndAServerFailureOrABrokenConnectionAsItsAppException() {
        var regist: Agreements? = null
        var denied: Throwable? = null
        var broken: Throwable? = null
        // The chain is spelled out with compose and as. The next chain does the same through the
        // ktx helpers.
        api().regist().compose(ResponseTransformer.transformerResult()).compose(RxScheduler.io2Main())
            .`as`(AutoDisposeHelp.bindAutoDispose<Agreements>(owner, Lifecycle.Event.ON_DESTROY))
            .subscribe(object : BaseObserver<Agreements>() {
                override fun onSuccess(data: Agreements) { regist = data }
                override fun onError(e: AppException) = fail(e.errorMsg)
            })
        // Without a token this endpoint answers 401, so only onError should run, and it should
        // carry the signed-out pair.
        api().userInfo().transformerResult().mainScheduler().autoDispose(owner, Lifecycle.Event.ON_DESTROY)
            .subscribeBy(onError = { denied = it }, onSuccess = { fail("signed out") })
        owner.lifecycle.currentState = Lifecycle.State.STARTED // paused: calls bound until ON_DESTROY still answer
        // The closed port makes this call fail to connect. map with requireNotNull turns the
        // nullable data into a non-null stream.
        api(closedPort).regist().transformerResult().map { requireNotNull(it) }.mainScheduler().autoDispose(owner)
            .subscribeBlock { onError { broken = it } }
        // The callbacks arrive asynchronously, so the test waits until all three have stored a
        // value before asserting.
        idleUntil { regist != null && denied != null && broken != null }
        assertEquals(
            listOf("https://h5.example.com/agreement/register.html", "https://h5.example.com/agreement/privacy.html"),
            regist!!.list.map { it.url })
        assertEquals(signedOut, denied.codeAndMessage())
        assertEquals(refused, broken.codeAndMessage())
    }

    @Test
    fun theCoroutinePathDeliversTheDataAndAServerFailureOrABrokenConnectionAsItsErrorMessage() = runBlocking {
        // With the empty fallback, a failed call gives no names and fails the assertion instead of
        // throwing.
        val names = apiCallData { api().agreements() }.successOr(Agreements(emptyList())).list.map { it.agreement }
        assertEquals(listOf("用户注册协议", "隐私政策", "借款服务协议", "会员服务协议"), names)
        var denied: ErrorMessage? = null
        apiCall { api().userInfoNow() }.onSuccess { fail("signed out") }.onFailure { denied = it }
        assertEquals(signedOut, denied.codeAndMessage())
        // awaitResult suspends on the Retrofit Call. getData holds the whole response, and that
        // response's own data carries the list.
        assertEquals(4, api().agreementsCall().awaitResult().getData()!!.data!!.list.size)
        var broken: ErrorMessage? = null
        api(closedPort).agreementsCall().awaitResult().onFailure { broken = it }
        assertEquals(refused, broken.codeAndMessage())
    }

    @Test
    fun theSampleServiceSendsItsLoginAsAForm() {
        var sent: Request? = null
        // The interceptor keeps the request before passing it on, so the test can read what was
        // sent whatever the server replies.
        val client = OkHttpClient.Builder().addInterceptor { sent = it.request(); it.proceed(it.request()) }.build()
        // onErrorResumeNext(empty) turns any failure into completion, so blockingSubscribe returns
        // and only the request is checked.
        Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(SampleService::class.java)
            .login("13800000000", "secret").onErrorResumeNext(Observable.empty()).blockingSubscribe()
        val form = sent!!.body as FormBody
        assertEquals("POST", sent!!.method)
        // Field order is part of the check: username comes before password.
        assertEquals(listOf("username" to "13800000000", "password" to "secret"), (0 until form.size).map { form.name(it) to form.value(it) })
    }

    @Test
    fun eachErrorKindGetsItsOwnCodeAndMessageOnBothPaths() {
        // Each exception is paired with the code and message both mappers must give. The three
        // parse exceptions share one pair and both timeouts share another; an unrecognised
        // exception falls to 9999, and a ServerException keeps its own code and message.
        val kinds = listOf(
            HttpException(Response.error<Any>(404, "".toResponseBody())) to (1001 to "网络错误"),
            UnknownHostException() to (1002 to "无网络"),
            JsonSyntaxException("bad") to (1000 to "解析错误"),
            JSONException("bad") to (1000 to "解析错误"),
            ParseException("bad") to (1000 to "解析错误"),
            ConnectException() to (1003 to "连接失败"),
            SocketTimeoutException() to (1004 to "网络超时"),
            ConnectTimeoutException() to (1004 to "网络超时"),
            SSLHandshakeException("bad") to (1005 to "证书出错"),
            IllegalStateException() to (9999 to "未知错误"),
            ServerException(40001, "验证码错误") to (40001 to "验证码错误"),
        )
        for ((cause, expected) in kinds) {
            // converterErrorMsg yields an ErrorMessage, the coroutine path's type, and
            // handleException yields an AppException, the Rx path's type, so the two paths are
            // held to the same pair for each kind.
            assertEquals(expected, cause.converterErrorMsg().codeAndMessage())
            assertEquals(expected, ExceptionHandlerResolver.handleException(cause).codeAndMessage())
        }
    }
}
