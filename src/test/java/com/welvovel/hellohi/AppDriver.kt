package com.welvovel.hellohi

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvovel.stub.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Plays the host for tests and for the start command: the stand-in backend, the manifest's providers
 * (Robolectric creates none), the launcher as Android starts it, and the activities the app asks for.
 */
object AppDriver {
    val server: BackendServer by lazy {
        BackendServer.start(Integer.getInteger("stub.port", 0)).also { System.setProperty("app.baseUrl", it.baseUrl()) }
    }

    /** Starts the app from its launcher; returns the activity on top once [settled] holds. */
    fun launch(settled: (Activity) -> Boolean = { false }): Activity {
        server
        val app = RuntimeEnvironment.getApplication()
        // Android creates every provider of the manifest at start (androidx.startup's, utilcode's, ...)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, settled)
    }

    /** Starts [intent]'s activity, then runs the app until [settled] holds for the top activity or 5 s pass. */
    fun start(intent: Intent, settled: (Activity) -> Boolean = { false }): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return runUntil(Robolectric.buildActivity(cls, intent).setup().get(), settled)
    }

    /** Runs the main looper while the app's calls go to the server, starting each activity it opens. */
    fun runUntil(from: Activity, settled: (Activity) -> Boolean = { false }, millis: Long = 5000): Activity {
        var top = from
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && next.component != null) {
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                top = Robolectric.buildActivity(cls, next).setup().get()
                continue
            }
            if (settled(top)) break
            Thread.sleep(20)
        }
        return top
    }

    /** The texts a person sees on [activity]'s screen, a dialog shown over it included. */
    fun screenTexts(activity: Activity): List<String> =
        visibleTexts(activity.window.decorView) +
            (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::visibleTexts) ?: emptyList())

    /** The texts a person sees in [view] and below it. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
