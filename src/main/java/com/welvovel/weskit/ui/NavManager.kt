/*
 * Routes navigation requests from callers to one registered Listener that carries them out, so
 * code can navigate without holding the navigation object itself. A listener is set either
 * directly or through the lambda overload of listener(), which wraps each callback in an anonymous
 * Listener and turns route-based pops into id-based pops using the hash of the created route.
 * Until a listener is registered, every navigate, pop and navigateUp call does nothing and returns
 * null, and getCurrentDestination returns null, so registration must come first.
 */
package com.welvovel.weskit.ui

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

class NavManager {
    /**
     * Only one listener is held at a time; each registration replaces the previous one.
     */
    private var listener: Listener? = null
    /**
     * Every callback defaults to doing nothing except getCurrentDestination, which is required;
     * the wrapper is registered and this NavManager is returned for chaining.
     */
    fun listener(
        onNavNavDirections: (NavDirections, NavOptions?, Navigator.Extras?) -> Unit = { _, _, _ -> },
        onNavRoute: (String, NavOptions?, Navigator.Extras?) -> Unit = { _, _, _ -> },
        onNavRes: (Int, Bundle?, NavOptions?) -> Unit = { _, _, _ -> },
        onPopBackStack: (Int, Boolean, Boolean) -> Unit = { _, _, _ -> },
        onNavUp: () -> Unit = {},
        getCurrentDestination: () -> NavDestination,
    ) = listener(object : Listener {
        override fun onNavNavDirections(
            navDirections: NavDirections,
            navOptions: NavOptions?,
            navigatorExtras: Navigator.Extras?
        ) = onNavNavDirections(navDirections, navOptions, navigatorExtras)

        override fun onNavRoute(
            route: String,
            navOptions: NavOptions?,
            navigatorExtras: Navigator.Extras?
        ) = onNavRoute(route, navOptions, navigatorExtras)

        override fun onNavRes(res: Int, args: Bundle?, navOptions: NavOptions?) =
            onNavRes(res, args, navOptions)

        // Both pop overloads feed the single onPopBackStack lambda, so it only ever sees route
        // pops as an integer id.
        override fun popBackStack(res: Int, inclusive: Boolean, saveState: Boolean) =
            onPopBackStack(res, inclusive, saveState)

        // 将route转换为对应的目的地id后再弹出
        override fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean) =
            onPopBackStack(NavDestination.createRoute(route).hashCode(), inclusive, saveState)

        override fun onNavUp() = onNavUp()

        // Unlike the interface's nullable property, this yields the lambda's non-null result.
        override val currentDestination: NavDestination
            get() = getCurrentDestination()
    })

    fun listener(listener: Listener) = this.apply { this@NavManager.listener = listener }

    /**
     * The result is Unit, or null when no listener is set.
     */
    fun navigate(
        navDirections: NavDirections,
        navOptions: NavOptions? = null
    ) = listener?.onNavNavDirections(navDirections, navOptions)

    /**
     * Extras-only overload; navOptions is passed as null.
     */
    fun navigate(
        navDirections: NavDirections,
        navigatorExtras: Navigator.Extras,
    ) = listener?.onNavNavDirections(navDirections, null, navigatorExtras)

    fun navigate(
        route: String,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
    ) = listener?.onNavRoute(route, navOptions, navigatorExtras)

    fun navigate(
        resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
    ) = listener?.onNavRes(resId, args, navOptions)

    /**
     * saveState is left to the Listener default of false here.
     */
    fun popBackStack(resId: Int, inclusive: Boolean) = listener?.popBackStack(resId, inclusive)

    fun popBackStack(route: String, inclusive: Boolean) = listener?.popBackStack(route, inclusive)

    fun navigateUp() = listener?.onNavUp()

    fun getCurrentDestination(): NavDestination? = listener?.currentDestination

    /**
     * Every member has a no-op default except currentDestination, which implementers must provide.
     */
    interface Listener {
        // 通过NavDirections导航
        fun onNavNavDirections(
            navDirections: NavDirections,
            navOptions: NavOptions? = null,
            navigatorExtras: Navigator.Extras? = null
        ) {
        }

        // 通过指定一个route导航
        fun onNavRoute(
            route: String,
            navOptions: NavOptions? = null,
            navigatorExtras: Navigator.Extras? = null
        ) {
        }

        // 通过指定一个res进行导航，该res有可能是action id,也有可能是fragment id
        fun onNavRes(res: Int, args: Bundle?, navOptions: NavOptions? = null) {}

        /**
         * 通过路由id弹出
         *
         * @param res           指定pop到具体哪个目的地的id
         * @param inclusive     pop back stack的时候是否将[res]也pop
         * @param saveState     是否保存被弹出界面的状态
         */
        fun popBackStack(res: Int, inclusive: Boolean, saveState: Boolean = false) {}

        /**
         * 通过路由来弹出
         * @param route         指定pop到具体哪个route
         * @param inclusive     pop back stack的时候是否将[route]也pop
         * @param saveState     是否保存被弹出界面的状态
         */
        fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false) {}

        fun onNavUp() {}

        val currentDestination: NavDestination?
    }
}
