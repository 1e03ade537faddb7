/*
 * Opens the About route through Weskit and checks the app name, the version and the cooperation
 * row. It then taps the contact and reads both the system clipboard and the last toast.
 */
package com.welvovel.weskit

import android.content.ClipboardManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** About: app name, version, and the business contact from /hzydc/serviceforcustomer/business, copied on tap. */
@RunWith(RobolectricTestRunner::class)
class AboutPageTest {
    @Test
    fun showsTheBusinessContactAndCopiesIt() {
        val a = Weskit.go(Weskit.open("13810010801"), "关于我们", "bd@example.com")
        assertTrue(Weskit.texts().containsAll(listOf("关于我们", "Loan Market", "当前版本", "v1.0.0", "商务合作")))
        Weskit.click("bd@example.com")
        // The copy and its toast show up after the click returns, so the app runs for 300 ms
        // before either is read.
        Weskit.run(a, 300)
        val clip = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("bd@example.com", clip.getItemAt(0).text.toString())
        assertEquals("已复制", Weskit.lastToast())
    }
}
