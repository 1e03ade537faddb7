package com.welvovel.hellohi.funtion.ui.login

import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.tencent.mmkv.MMKV
import com.welvovel.hellohi.AppDriver
import com.welvovel.hellohi.R
import com.welvovel.hellohi.funtion.ui.main.MainActivity
import com.welvovel.hellohi.funtion.ui.main.home.HomeFragment
import com.welvovel.hellohi.funtion.ui.main.tourists.TouristsFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers of the sign-in tests: the user's taps and typing, and what the screens show. */

/** A user's tap: a moment passes (the app drops taps within 500 ms of the last), then the click. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
}

fun Activity.tap(id: Int) = tap(findViewById(id))
fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Taps the link [label] in the text view [id]. */
fun Activity.tapLink(id: Int, label: String) {
    val view = findViewById<TextView>(id)
    val text = view.text as Spanned
    val at = text.indexOf(label)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(view)
}

/** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
fun toast(): String? {
    fun inView(v: View?): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { inView(v.getChildAt(it)) }
        else -> null
    }
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowToast.getTextOfLatestToast()?.toString() ?: inView(ShadowToast.getLatestToast()?.view)
}

fun loginState(login: Activity) = ViewModelProvider(login as androidx.activity.ComponentActivity)[LoginViewModel::class.java].stateFlow.value

fun MainActivity.shows(page: Class<*>) = supportFragmentManager.fragments.any { page.isInstance(it) && it.isVisible }
fun signedOut(a: Activity) = a is MainActivity && a.shows(TouristsFragment::class.java)
fun signedIn(a: Activity) = a is MainActivity && a.shows(HomeFragment::class.java)

/** From the launcher (the agreement accepted before) to the signed-out main screen. */
fun launchSignedOut(): MainActivity {
    AppDriver.server
    MMKV.defaultMMKV().encode("agreement", "1")
    return AppDriver.launch(::signedOut) as MainActivity
}

/** The user opens sign-in from the tourists page's withdraw button; returns it with its data loaded. */
fun openLogin(main: MainActivity = launchSignedOut()): Activity {
    main.tap(R.id.btnWithdraw)
    return AppDriver.runUntil(main, { it is LoginActivity && loginState(it).regist != null })
}

/** Types [tel], ticks the agreement, asks for the code and types the one the server sent. */
fun Activity.fillIn(tel: String, code: String? = null) {
    type(R.id.login_edit_phone, tel)
    if (!loginState(this).readCheck) tap(R.id.loginBottomCheckLayout)
    tap(R.id.login_edit_code_button)
    AppDriver.runUntil(this, { AppDriver.server.lastCode(tel) != null && text(R.id.login_edit_code_button).endsWith("s") })
    type(R.id.login_edit_code, code ?: AppDriver.server.lastCode(tel))
}
