package com.welvovel.hellohi

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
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
        val activity = AppDriver.launch()
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        AppDriver.screenTexts(activity).forEach { println("  $it") }
        val png = File(System.getProperty("app.screenshot", "target/screen.png"))
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${png.absolutePath}")
        AppDriver.server.stop()
    }
}
