package com.welvovel.hellohi

import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.funtion.data.network.interceptor.AuthInterceptor
import com.welvovel.hellohi.funtion.data.network.interceptor.CheckReviewInterceptor
import com.welvovel.hellohi.funtion.data.network.interceptor.CheckUpdateInterceptor
import com.welvovel.hellohi.funtion.data.repository.appRepository
import com.welvovel.hellohi.funtion.ui.realname.bankcard.EditBankCardActivity
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppBootTest {
    @Test
    fun appBootsAsTheManifestsApplicationWithItsStorage() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // MMKV is initialised at start-up, so stores work without any further set-up
        MMKV.mmkvWithID("boot").encode("k", "v")
        assertEquals("v", MMKV.mmkvWithID("boot").decodeString("k"))
    }

    /**
     * The Hilt graph of the booted app hands every screen the same ApiRepository, whose Retrofit runs on
     * DataModule's client: NetworkModule's builder with the Auth, CheckUpdate, CheckReview and logging
     * interceptors in that order, aimed at the backend app.baseUrl names.
     */
    @Test
    fun hiltHandsOutApiRepositoryOnDataModulesClient() {
        val repo = appRepository() // injected into BankCardManagerActivity, created as Android does
        assertSame(repo, Robolectric.buildActivity(EditBankCardActivity::class.java).create().get().apiRepository)

        val retrofit = AppDriver.retrofit(repo)
        assertEquals(AppDriver.server.baseUrl(), retrofit.baseUrl().toString())
        val client = retrofit.callFactory() as OkHttpClient
        assertEquals(
            listOf(AuthInterceptor::class.java, CheckUpdateInterceptor::class.java, CheckReviewInterceptor::class.java, HttpLoggingInterceptor::class.java),
            client.interceptors.map { it.javaClass })
        assertEquals(listOf(30_000, 60_000, 180_000), listOf(client.connectTimeoutMillis, client.readTimeoutMillis, client.writeTimeoutMillis))
    }
}
