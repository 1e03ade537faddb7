/*
 * Robolectric tests for this package's helpers for intents, activity results, fragments and
 * chained try-catch. Each test drives one Screen activity that is already set up. After calling a
 * helper, a test checks what the activity's shadow recorded as started. Each started intent must
 * be read exactly once, because every read takes the next one.
 */
package com.cloud.business.extension

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.text.SpannableString
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cloud.Screen
import com.cloud.idleFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own created and resumed
     * Screen.
     */
    private val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
    /**
     * This is a getter, so each read takes the next intent the shadow recorded and returns null
     * once none is left.
     */
    private val started get() = shadowOf(screen).nextStartedActivity

    @Test
    fun theIntentHelpersStartTheirIntentsWithEveryKindOfExtra() {
        // One extra of each kind the helper handles, including a pair with a null value.
        screen.startActivity<Screen>(
            "s" to "text", "cs" to SpannableString("span"), "i" to 1, "l" to 2L, "f" to 1.5f, "d" to 2.5,
            "c" to 'c', "sh" to 3.toShort(), "b" to true, "bundle" to bundleOf("k" to "v"), "p" to Point(1, 2),
            "se" to TimeUnit.SECONDS, "ia" to intArrayOf(1), "la" to longArrayOf(2), "ba" to booleanArrayOf(true), "n" to null,
        )
        started.run {
            assertEquals(Screen::class.java.name, component!!.className)
            // All values are compared as one list, so a failure shows every extra side by side;
            // the bundle and SpannableString are compared by their contents.
            assertEquals(listOf("text", "span", 1, 2L, 1.5f, 2.5, 'c', 3.toShort(), true, "v", Point(1, 2), TimeUnit.SECONDS),
                listOf(getStringExtra("s"), getCharSequenceExtra("cs").toString(), getIntExtra("i", 0), getLongExtra("l", 0),
                    getFloatExtra("f", 0f), getDoubleExtra("d", 0.0), getCharExtra("c", ' '), getShortExtra("sh", 0),
                    getBooleanExtra("b", false), getBundleExtra("bundle")!!.getString("k"), getParcelableExtra<Point>("p"),
                    getSerializableExtra("se")))
            // assertArrayEquals compares the array contents, since plain equality on arrays
            // compares references.
            assertArrayEquals(intArrayOf(1), getIntArrayExtra("ia"))
            assertArrayEquals(longArrayOf(2), getLongArrayExtra("la"))
            // hasExtra checks that the null pair still produced a key.
            assertTrue(getBooleanArrayExtra("ba")!![0] && hasExtra("n"))
        }
        // intentFor builds the intent without starting it, so nothing is added to the started
        // queue, and only the two flag bits chained here are set.
        val intent = screen.intentFor<Screen>("i" to 7).clearTask().clearTop()
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags)
        assertEquals(7, intent.getIntExtra("i", 0))
        assertTrue(screen.browse("https://h5.example.com/"))
        // browse is expected to start ACTION_VIEW on the given URI.
        started.run { assertEquals(Intent.ACTION_VIEW to Uri.parse("https://h5.example.com/"), action to data) }
        assertTrue(screen.share("hello", "subject"))
        // share starts a chooser, so the send intent is read from the chooser's EXTRA_INTENT.
        started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.run {
            assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "hello", "subject"),
                listOf(action, type, getStringExtra(Intent.EXTRA_TEXT), getStringExtra(Intent.EXTRA_SUBJECT)))
        }
        assertTrue(screen.sendSMS("10086", "hi"))
        // sendSMS puts the number in an sms URI and the text in sms_body.
        started.run { assertEquals(listOf(Uri.parse("sms:10086"), "hi"), listOf(data, getStringExtra("sms_body"))) }
    }

    @Test
    fun startActivityForResultGoesThroughTheLauncherAndBringsTheResultBack() {
        var result: ActivityResult? = null
        // Registering on the registry with a key is not tied to a lifecycle, so it works even
        // though the activity is already resumed.
        val launcher = screen.activityResultRegistry.register("pick", StartActivityForResult()) { result = it }
        launcher.startActivityForResult<Screen>(screen, "id" to 5)
        // The launcher's start is recorded by the shadow as a start for a result, so its intent
        // can be checked here.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(5, request.intent.getIntExtra("id", 0))
        // receiveResult delivers the result as if the started screen had finished, which reaches
        // the callback registered above.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("picked", "card"))
        assertEquals(Activity.RESULT_OK, result!!.resultCode)
        assertEquals("card", result!!.data!!.getStringExtra("picked"))
    }

    @Test
    fun addAndReplaceFragmentPutTheFragmentInTheContainerFromWhereItStartsActivities() {
        val first = Fragment()
        val second = Fragment()
        screen.addFragment(android.R.id.content, first)
        // Fragment transactions run on the main looper, so it is advanced before each check.
        idleFor(100)
        assertTrue(first.isAdded && first.id == android.R.id.content)
        screen.replaceFragment(android.R.id.content, second)
        idleFor(100)
        // Only the second fragment may remain in the container after the replace.
        assertEquals(listOf(second), screen.supportFragmentManager.fragments.filter { it.id == android.R.id.content })
        // A fragment's start goes through its host activity, so the intent shows up on the
        // screen's shadow.
        second.startActivity<Screen>("from" to "fragment")
        assertEquals("fragment", started.getStringExtra("from"))
    }

    @Test
    fun tryRunHandsTheExceptionToTheMatchingHandlerAndFinallyRethrowsAnUnhandledOne() {
        val seen = mutableListOf<String>()
        tryRun { throw IOException("io") }.catch<IOException> { seen += "catch ${it.message}" }
        // An IllegalStateException does not match catch<IOException>; the line finishes without
        // throwing, and nothing is added to seen.
        tryRun { error("other") }.catch<IOException> { seen += "wrong handler" }
        // catchAll runs only when an exception occurs, so a block that finishes normally adds
        // nothing.
        tryRun { }.catchAll { seen += "no exception" }
        tryRun { error("any") }.catchAll { seen += "catchAll ${it.message}" }
        // catching leads on to finally, which runs after the matching handler.
        tryRun { throw IOException("handled") }.catching<IOException> { seen += "catching ${it.message}" }.finally { seen += "finally" }
        val unhandled = assertThrows(IllegalStateException::class.java) {
            // When catching does not match, finally still runs, and the exception is thrown again
            // after it.
            tryRun { error("kept") }.catching<IOException> { seen += "wrong handler" }.finally { seen += "finally again" }
        }
        assertEquals("kept", unhandled.message)
        // The expected order shows each handler running only on a match and finally running in
        // both cases.
        assertEquals(listOf("catch io", "catchAll any", "catching handled", "finally", "finally again"), seen)
    }
}
