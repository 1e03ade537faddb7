package com.welvovel.hellohi

import org.robolectric.RuntimeEnvironment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppBootTest {
    @Test
    fun appBootsAsTheManifestsApplicationWithItsStorage() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // MMKV is initialised at start-up, so stores work without any further set-up
        MMKV.mmkvWithID("boot").encode("k", "v")
        assertEquals("v", MMKV.mmkvWithID("boot").decodeString("k"))
    }
}
