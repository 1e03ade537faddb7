/*
 * Hosts the Compose app in a single activity and wires an injected NavManager to the app's
 * navigation state. During onCreate it lets content draw behind the system bars, sets the themed
 * Compose tree, and registers a listener that turns NavManager requests into calls on the
 * remembered app state. The companion start method launches the activity as the root of a fresh
 * task.
 */
package com.welvovel.weskit.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.accompanist.insets.ProvideWindowInsets
import com.welvovel.weskit.ui.NavManager
import com.welvovel.weskit.ui.app.ComposeApp
import com.welvovel.weskit.ui.app.rememberAppState
import com.welvovel.weskit.ui.theme.PureComposeShowCaseTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Compose 主页面
 */
@AndroidEntryPoint(ComponentActivity::class)
class FalseMainActivity : Hilt_FalseMainActivity() {

    @Inject
    lateinit var navManager: NavManager


    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Hilt fills navManager during super.onCreate, so the lateinit field is read only after
        // this call; reading it earlier would throw.
        super.onCreate(savedInstanceState)
        setContent {
            PureComposeShowCaseTheme {
                val state = rememberAppState()
                navManager.listener(
                    object : NavManager.Listener {
                        override fun popBackStack(
                            route: String,
                            inclusive: Boolean,
                            saveState: Boolean
                        ) {
                            // Route-based destinations take their id from the hash of
                            // NavDestination.createRoute(route), so hashing the route the same way
                            // lets a route string address the id-based pop.
                            state.popBackStack(
                                NavDestination.createRoute(route).hashCode(),
                                inclusive,
                                saveState
                            )
                        }

                        override fun onNavRoute(
                            route: String,
                            navOptions: NavOptions?,
                            navigatorExtras: Navigator.Extras?,
                        ) {
                            // Requests are dropped, not queued, while a top entry exists but is
                            // not RESUMED, so taps during a transition cannot stack duplicate
                            // screens. An empty back stack lets the request through.
                            if (
                                state.appNavController.currentBackStackEntry != null &&
                                state.appNavController.currentBackStackEntry?.lifecycle?.currentState != Lifecycle.State.RESUMED
                            ){
                                return
                            }

                            state.navigate(route, navOptions, navigatorExtras)
                        }

                        override fun onNavNavDirections(
                            navDirections: NavDirections,
                            navOptions: NavOptions?,
                            navigatorExtras: Navigator.Extras?,
                        ) {
                        }

                        override fun onNavRes(
                            res: Int,
                            args: Bundle?,
                            navOptions: NavOptions?,
                        ) {
                        }

                        override fun popBackStack(
                            res: Int,
                            inclusive: Boolean,
                            saveState: Boolean,
                        ) {
                            state.popBackStack(res, inclusive, saveState)
                        }

                        override fun onNavUp() {
                            state.popBackStack()
                        }

                        // Read from the controller on each access, so it reflects the live top
                        // destination.
                        override val currentDestination
                            get() = state.appNavController.currentDestination
                    }
                )

                ProvideWindowInsets {
                    ComposeApp(state)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, FalseMainActivity::class.java)
            // CLEAR_TASK, which requires NEW_TASK, finishes every activity in the task before this
            // one starts, so it becomes the only screen and Back leaves the app. NEW_TASK also
            // allows starting from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
