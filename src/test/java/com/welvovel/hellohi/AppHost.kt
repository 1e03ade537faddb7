package com.welvovel.hellohi

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (see README): runs the app from its launcher against the stand-in backend, then
 * prints the texts of the screen it opened and writes a PNG of it. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun start() {
        // the screen the launcher opens: the next activity, or the first run's agreement over the launcher
        val activity = AppDriver.launch { it.javaClass.simpleName != "HandlerActivity" || ShadowDialog.getLatestDialog()?.isShowing == true }
        println("Screen: ${activity.javaClass.name}")
        AppDriver.screenTexts(activity).forEach { println("  $it") }
        val png = File(System.getProperty("app.screenshot", "target/screen.png"))
        AppDriver.screenshot(activity, png)
        println("Picture: ${png.absolutePath}")
        AppDriver.server.stop()
    }
}
