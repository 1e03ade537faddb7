package com.welvovel.weskit

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.activity.ComponentActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.welvovel.hellohi.AppDriver
import com.welvovel.weskit.ui.main.FalseMainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Test kit for the review face: opens it from the launcher with the server in review, and reads and
 * drives its Compose screens through their semantics (every window: the activity, dialogs, popups).
 */
object Weskit {
    /**
     * Signs [tel] in, turns the review flag on and starts the app from its launcher: the review face's
     * home. [online]: the device's network is validated (Robolectric's default network is not).
     */
    fun open(tel: String, online: Boolean = true): FalseMainActivity {
        AppDriver.server.setInReview("1")
        AppDriver.signIn(tel)
        if (online) goOnline()
        // as on a device with animations off: page transitions end at once (Compose reads this scale)
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        try {
            return AppDriver.launch { it is FalseMainActivity && "嗨钱包推荐" in texts() } as FalseMainActivity
        } finally {
            // the flag is the server's, shared with the test classes that run after this one
            AppDriver.server.setInReview("0")
        }
    }

    fun goOnline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The route the review face shows. */
    fun route(activity: Activity) = (activity as FalseMainActivity).navManager.getCurrentDestination()?.route

    /** Goes to [route] (as the app's view models do) and runs until it shows [text]. */
    fun go(activity: Activity, route: String, text: String): Activity {
        var a = activity
        val from = route(a)
        // NavManager drops a navigation while the current page is still coming in: ask again until it leaves
        repeat(10) {
            if (route(a) == from) (a as FalseMainActivity).navManager.navigate(route)
            a = run(a, 500) { text in texts() }
            if (text in texts()) return a
        }
        return a
    }

    fun back(activity: Activity) = (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()

    /** The root view of every window (activity, dialogs, popups, toasts). */
    private fun windows(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        return (wmg.getDeclaredField("mViews").apply { isAccessible = true }
            .get(wmg.getMethod("getInstance").invoke(null)) as List<*>).filterIsInstance<View>()
    }

    /** Every Compose root shown in any window. */
    private fun roots(): List<ViewRootForTest> {
        fun find(v: View): List<ViewRootForTest> = when {
            !v.isShown -> emptyList()
            v is ViewRootForTest -> listOf(v)
            v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
            else -> emptyList()
        }
        return windows().flatMap(::find)
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

    private fun SemanticsNode.ownTexts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun SemanticsNode.allTexts(): List<String> = ownTexts() + children.flatMap { it.allTexts() }

    /** The texts (and content descriptions) on screen, in every window. */
    fun texts(): List<String> = nodes().flatMap { it.ownTexts() }

    /** Taps the nearest clickable holder of the text [text] (its [nth] occurrence; -1: the last). */
    fun click(text: String, nth: Int = 0) {
        val node = nodes().filter { text in it.ownTexts() }.let { it.getOrNull(if (nth < 0) it.size - 1 else nth) }
            ?: error("no \"$text\" in ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: error("\"$text\" is not clickable")
    }

    /** Whether the button holding [text] can be tapped. */
    fun enabled(text: String): Boolean {
        var n: SemanticsNode? = nodes().first { text in it.ownTexts() }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n != null && n.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Types [value] into the text field that shows or is labelled [label] (replacing its text). */
    fun type(label: String, value: String) {
        val field = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && label in it.allTexts() }
            ?: error("no field \"$label\" in ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    /** Scrolls the topmost list on screen to item [index]. */
    fun scrollTo(index: Int) {
        val list = nodes().last { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
    }

    /**
     * Runs the app (frames, main looper, network threads) until [done] holds or 20 s pass; returns the top
     * activity. [layout]: also measure and lay out Compose, which a device does when it draws and
     * Robolectric (legacy graphics) never does: lists and embedded views show their items only then.
     */
    fun run(activity: Activity, millis: Long = 20000, layout: Boolean = false, done: () -> Boolean = { false }): Activity {
        var top = activity
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            top = AppDriver.runUntil(top, { true }, 50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
            if (layout) roots().forEach { it.measureAndLayoutForTest() }
            if (done()) break
            Thread.sleep(10)
        }
        return top
    }

    /** Runs the app until [text] shows (or 5 s pass). */
    fun await(activity: Activity, text: String) = run(activity) { text in texts() }

    /** The text of the toast shown last (utilcode's ToastUtils shows its own toast view). */
    fun lastToast(): String? {
        fun msg(v: View?) = v?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        return windows().firstNotNullOfOrNull(::msg) ?: msg(ShadowToast.getLatestToast()?.view) ?: ShadowToast.getTextOfLatestToast()
    }
}
