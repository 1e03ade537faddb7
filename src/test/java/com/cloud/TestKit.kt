package com.cloud

import android.os.Looper
import com.cloud.core.base.BaseActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A screen of the app's kind, declared only here: it is not in the merged manifest. */
class Screen : BaseActivity()

/** Runs the main looper until [done] holds or 20 s pass (calls answer on other threads). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}

/** Lets the main looper's clock run [millis] on (animations, delayed posts). */
fun idleFor(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
