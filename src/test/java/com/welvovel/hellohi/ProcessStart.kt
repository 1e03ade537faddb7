package com.welvovel.hellohi

import com.cloud.core.loading.LoadStateController
import com.cloud.core.loading.LoadingState
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each test starts the app's process anew, as Android does: the process-wide loading state starts over. Robolectric
 * keeps a sandbox's classes from test to test, so a bound call an earlier test left unanswered would otherwise keep
 * the loading indicator of every later test up.
 */
class ProcessStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        LoadStateController.loadingState.value = LoadingState.Nothing
        (Class.forName("com.cloud.core.loading.LoadingExtKt").getDeclaredField("activeLoadingCount")
            .apply { isAccessible = true }.get(null) as AtomicInteger).set(0)
    }
}
