package com.welvovel.hellohi.funtion.data.repository

import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.funtion.data.request.LoginNeedBean
import com.welvovel.hellohi.funtion.ui.login.HandlerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Sign-in through the app's ApiRepository against the stand-in: the SMS code, a wrong code, an ended session. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val repo by lazy { appRepository() }

    /** The logged code signs in: the token is stored, user and customer data load; a new sign-in is the same user with a new token. */
    @Test
    fun signsInWithTheLoggedCode() {
        val tel = "13810000301"
        val first = repo.signInWithLoggedCode(tel).value().data!!
        assertEquals(first.token, stored("token"))
        assertEquals(tel, stored("tel"))
        val viewer = repo.viewerInfo.value
        assertEquals(tel, viewer.user!!.tel)
        assertEquals(first.userId, viewer.customer!!.userId)
        assertEquals(0, viewer.customer!!.status)

        val again = repo.signInWithLoggedCode(tel).value().data!!
        assertEquals(first.userId, again.userId)
        assertNotEquals(first.token, again.token)
        assertEquals(again.token, stored("token"))
    }

    /** A wrong code (and the right code once used) is refused with the server's message; nothing is stored. */
    @Test
    fun aWrongCodeIsRefused(): Unit = runBlocking {
        val tel = "13810000302"
        assertNotNull(repo.sendCode(tel))
        val code = AppDriver.server.lastCode(tel)!!
        assertEquals(40001, repo.login(LoginNeedBean(tel, otherThan(code), "")).errorCode())
        assertNull(stored("token"))
        assertNull(repo.viewerInfo.value.user)
        // the right code still works once, then it is used up
        repo.login(LoginNeedBean(tel, code, "")).value()
        MMKV.defaultMMKV().remove("token")
        assertEquals(40001, repo.login(LoginNeedBean(tel, code, "")).errorCode())
        assertNull(stored("token"))
    }

    /** A call with an ended token gets code 401: the app clears its stored session and restarts at its launcher. */
    @Test
    fun a401ClearsTheStoredToken(): Unit = runBlocking {
        val tel = "13810000303"
        repo.signInWithLoggedCode(tel).value()
        val token = stored("token")!!
        repo.loginQuitData().value() // /login/logout ends the token at the server
        assertNull(stored("token"))
        // a session left holding the ended token
        MMKV.defaultMMKV().encode("token", token)
        MMKV.defaultMMKV().encode("tel", tel)
        assertEquals(401, repo.myInfoData().errorCode())
        assertNull(stored("token"))
        assertNull(stored("tel"))
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HandlerActivity::class.java.name, restart.component!!.className)
        // with no token at all it is the same answer
        assertEquals(401, repo.myInfoData().errorCode())
    }
}
