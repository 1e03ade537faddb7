/*
 * Holds app-wide Compose UI state. It carries the navigation controller, scaffold and system UI
 * controller, plus observable flags for online status, login status and bottom bar visibility. The
 * online and login flags are computed once at construction and change only through refreshOnline,
 * refreshLogin or setLogin. A destination listener registered in init keeps showBottomBar matched
 * to the current route. The navigation helpers forward to appNavController, and navigateWeb first
 * builds a query route for the Web screen.
 */
package com.welvovel.weskit.ui.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvString
import com.google.accompanist.systemuicontroller.SystemUiController

/*
  App状态类
 */
class AppState(
    private val context: Context,
    val appNavController: NavHostController,
    val scaffoldState: ScaffoldState,
    val systemUiController: SystemUiController,
) : MMKVOwner {

    /**
     * 是否在线
     */
    private var onlineState by mutableStateOf(checkIfOnline())
    /**
     * onlineState is Compose state, so composables reading isOnline() recompose when refreshOnline
     * changes it; it does not follow connectivity changes by itself.
     */
    fun isOnline(): Boolean = onlineState
    private fun setOnline(status: Boolean) {
        onlineState = status
    }

    /**
     * token
     */
    var token by mmkvString("")

    /**
     * 是否登录
     */
    private var isLoginState by mutableStateOf(token.isNotBlank())
    /**
     * The login flag is seeded from whether the stored token is non-blank; assigning token later
     * leaves it unchanged until refreshLogin or setLogin is called.
     */
    fun isLogin(): Boolean = isLoginState
    /**
     * Sets the flag directly, so it can disagree with token until refreshLogin derives it again.
     */
    fun setLogin(status: Boolean) {
        isLoginState = status
    }

    /**
     * 底部导航栏
     */
    val items = arrayOf(
        MainNavigationItem(Screen.Home, Icons.Filled.Home),
        MainNavigationItem(Screen.Calculate, Icons.Filled.Favorite),
        MainNavigationItem(Screen.My, Icons.Filled.Person)
    )

    /**
     * 底部条控制
     */
    var showBottomBar by mutableStateOf(true)

    init {
        // The listener runs on each destination change, so showBottomBar follows back navigation
        // as well as forward navigation.
        appNavController.addOnDestinationChangedListener { _, destination, _ ->
            // 根据导航路由控制底部条展示和隐藏
            showBottomBar = when (destination.route) {
                // Only the three bottom-tab routes show the bar: opening the Web route sets
                // showBottomBar to false, and popping back to Home sets it to true again.
                Screen.Home.route, Screen.Calculate.route,
                Screen.My.route -> true
                // 其他界面隐藏底部条
                else -> false
            }
        }
    }

    /**
     * 刷新在线状态
     */
    fun refreshOnline() {
        setOnline(checkIfOnline())
    }

    /**
     * 刷新登录状态
     */
    fun refreshLogin() {
        // A token holding only whitespace counts as logged out, because isNotBlank is false for
        // it.
        setLogin(token.isNotBlank())
    }

    // 显示吐丝信息
    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ) {
        scaffoldState.snackbarHostState.showSnackbar(message, actionLabel, duration)
    }

    // 底部跳转
    fun navigate(
        screen: Screen, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null
    ) {
        appNavController.navigate(screen.route, navOptions, navigatorExtras)
    }

    // 跳转
    fun navigate(
        route: String, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null
    ) {
        appNavController.navigate(route, navOptions, navigatorExtras)
    }

    // 回退到指定目标
    fun popBackStack(id: Int, inclusive: Boolean, saveState: Boolean) {
        appNavController.popBackStack(id, inclusive, saveState)
    }

    // 返回
    fun popBackStack() {
        appNavController.popBackStack()
    }

    /**
     * Opens the Web screen by building a route string with query parameters and passing it to the
     * route-based navigate overload.
     */
    fun navigateWeb(
        url: String,
        title: String? = null,
        navOptions: NavOptions? = null,
        navigatorExtras: Navigator.Extras? = null
    ) {
        var r = ""
        if (title != null) {
            // The url and title are encoded so their own ?, &, = and % characters stay inside their
            // parameters instead of splitting the route's query or breaking its decoding.
            r = Screen.Web.route + "?url=" + Uri.encode(url) + "&title=" + Uri.encode(title)
        } else {
            // With no title, the title parameter is left out of the route rather than sent as an
            // empty value.
            r = Screen.Web.route + "?url=" + Uri.encode(url)
        }

        navigate(r, navOptions, navigatorExtras)
    }

    @Suppress("DEPRECATION")
    private fun checkIfOnline(): Boolean {
        // getSystemService may return null, and activeNetwork is null when there is no network;
        // each null flows through the safe calls, and the check then reports offline.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
        val network = connectivityManager?.activeNetwork
        val actNw = connectivityManager?.getNetworkCapabilities(network)

        // Both capabilities are required, so a network that offers internet but has not passed
        // validation counts as offline.
        return actNw?.run {
            hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )
        } ?: false
    }

}
