package com.welvovel.hellohi.funtion.data.repository

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.cloud.network.DataResult
import com.cloud.network.exception.ServerException
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.funtion.data.request.LoginNeedBean
import com.welvovel.hellohi.funtion.ui.realname.bankcard.BankCardManagerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app's side as Android does before any screen: the stand-in backend (AppDriver sets app.baseUrl
 * before the graph builds Retrofit) and every provider of the manifest (utilcode's sets up Utils there).
 */
internal fun startApp() {
    AppDriver.server
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
    }
}

/** The ApiRepository of the app's Hilt graph, as a screen the app creates gets it injected. */
internal fun appRepository(): ApiRepository {
    startApp()
    return Robolectric.buildActivity(BankCardManagerActivity::class.java).create().get().apiRepository!!
}

/** What the app keeps in MMKV under [key] ("token", "tel"). */
internal fun stored(key: String): String? = MMKV.defaultMMKV().decodeString(key)

/** Asks for an SMS code through the app, then signs in with the code the stand-in's SMS log shows. */
internal fun ApiRepository.signInWithLoggedCode(tel: String) = runBlocking {
    assertNotNull(sendCode(tel))
    login(LoginNeedBean(tel, AppDriver.server.lastCode(tel)!!, ""))
}

/** A six-digit code that is not [code]. */
internal fun otherThan(code: String) = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')

/** The server's error code of a failed call. */
internal fun DataResult<*>.errorCode() = ((this as DataResult.Error).cause as ServerException).errorCode

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> DataResult<T>.value(): T = (this as DataResult.Success<T>).data
