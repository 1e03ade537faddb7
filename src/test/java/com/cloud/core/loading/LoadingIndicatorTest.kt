/*
 * Checks that a flow bound to loading shows the LoadingDialog fragment on the activity while it
 * runs and removes it once it ends. The bindLoading and collectWithLoading forms both run, one
 * ending in success and the other in failure.
 */
package com.cloud.core.loading

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import com.cloud.Screen
import com.cloud.idleFor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadingIndicatorTest {
    @Test
    fun aBaseActivityShowsTheLoadingDialogWhileABoundCallRunsAndHidesItWhenItEndsOrFails() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // Null when no fragment with that tag is in the manager.
        fun shown() = screen.supportFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        for (fails in listOf(false, true)) {
            // Holds the flow open until the test completes it, so the dialog can be inspected
            // while the call is in flight.
            val answer = CompletableDeferred<String>()
            val call = flow { emit(answer.await()) }
            screen.lifecycleScope.launch {
                // runCatching and catch absorb the failure on each form, so a thrown error stays
                // inside the launched coroutine.
                if (fails) runCatching { call.collectWithLoading { } } else call.bindLoading().catch { }.collect { }
            }
            idleFor(100)
            val dialog = shown()!!
            assertTrue(dialog.dialog!!.isShowing)
            assertTrue((dialog.requireView() as ViewGroup).getChildAt(0) is ProgressBar) // dialog_loading
            if (fails) answer.completeExceptionally(IllegalStateException("down")) else answer.complete("ok")
            idleFor(100)
            // Null means the fragment was removed, not just hidden.
            assertNull(shown())
        }
        // an answer that comes before the dialog's add is carried out closes it all the same
        screen.lifecycleScope.launch { flow { yield(); emit("ok") }.bindLoading().collect { } }
        idleFor(100)
        assertNull(shown())
    }
}
