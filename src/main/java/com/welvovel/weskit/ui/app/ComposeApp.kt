/*
 * Builds the app's root screen: a Scaffold with an optional bottom bar that lists state.items, and
 * a NavHost that maps each Screen route to its page. AppState supplies the nav controller,
 * scaffold state, system UI controller, bottom-bar visibility and the connectivity check.
 * Bottom-bar clicks and HomePage both navigate through that same AppState. While AppState reports
 * offline, a dialog that cannot be dismissed is drawn over the content, and its retry button asks
 * AppState to refresh the online status.
 */
package com.welvovel.weskit.ui.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument
import androidx.navigation.navOptions
import com.welvovel.weskit.ui.about.AboutUSPage
import com.welvovel.weskit.ui.about.AboutViewModel
import com.welvovel.weskit.ui.calculate.CalculatePage
import com.welvovel.weskit.ui.feedback.FeedBackViewModel
import com.welvovel.weskit.ui.feedback.FeedbackPage
import com.welvovel.weskit.ui.help.HelpPage
import com.welvovel.weskit.ui.home.HomePage
import com.welvovel.weskit.ui.message.MessagePage
import com.welvovel.weskit.ui.my.MyPage
import com.welvovel.weskit.ui.my.ViewerViewModel
import com.welvovel.weskit.ui.setting.SettingPage
import com.welvovel.weskit.ui.web.WebPage

@Composable
fun ComposeApp(
    state: AppState = rememberAppState()
) {
    // The system bars are made transparent, with dark icons when the theme is light so they stay
    // readable. SideEffect reapplies this after every successful recomposition, so a theme change
    // updates the bars.
    val useDarkIcons = MaterialTheme.colors.isLight
    SideEffect {
        state.systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = useDarkIcons)
    }
    // This view model is obtained once at the app level rather than per back stack entry, so
    // MyPage and SettingPage receive the same instance.
    val viewerViewModel = hiltViewModel<ViewerViewModel>()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = state.scaffoldState,
        bottomBar = {
            if(state.showBottomBar){
                BottomAppBar(modifier = Modifier.navigationBarsPadding()) {
                    // Observing the back stack as state makes the bar recompose on every
                    // navigation, which keeps the selected item in step with the current screen.
                    val navBackStackEntry by state.appNavController.currentBackStackEntryAsState()
                    val currentDestination = navBackStackEntry?.destination
                    // An item counts as selected when its route matches the current destination or
                    // any parent graph in its hierarchy. When there is no current destination, no
                    // item is selected.
                    state.items.forEach { item ->
                        val selected = currentDestination?.hierarchy?.any { it.route == item.screen.route } == true
                        BottomNavigationItem(
                            selected = selected,
                            onClick = {
                                if(!item.screen.route.isBlank()){
                                    // This runs only for items whose route is not blank; clicking
                                    // an item with a blank route does nothing.
                                    state.navigate(item.screen,
                                        navOptions {
                                            // Pop up to the start destination of the graph to
                                            // avoid building up a large stack of destinations
                                            // on the back stack as users select items
                                            popUpTo(state.appNavController.graph.findStartDestination().id) {
                                                // Saving the state of the popped destinations is
                                                // what lets restoreState bring a tab back as it was
                                                // when the user reselects it.
                                                saveState = true
                                            }
                                            // Avoid multiple copies of the same destination when
                                            // reselecting the same item
                                            launchSingleTop = true
                                            // Restore state when reselecting a previously selected item
                                            restoreState = true
                                        }
                                    )
                                }
                        },
                            icon = { Icon(item.icon, null) },
                            label = { Text(item.screen.route) }
                        )
                    }
                }
            }
        },
        isFloatingActionButtonDocked = true,
    ) { innerPadding ->
        NavHost(
            navController = state.appNavController,
            startDestination = Screen.Home.route,
            modifier = Modifier
                .fillMaxSize()
                    .padding(paddingValues = innerPadding),
            builder = {
                composable(Screen.Home.route) {
                    // HomePage is the only page that receives AppState, so it can navigate and
                    // reach shared app state directly.
                    HomePage(appState = state)
                }
                composable(Screen.Calculate.route) {
                    CalculatePage()
                }
                // The My page and its settings share the activity-wide viewerViewModel.
                composable(Screen.My.route) {
                    MyPage(viewerViewModel)
                }
                composable(Screen.Setting.route) {
                    SettingPage(viewerViewModel)
                }
                composable(Screen.Message.route) {
                    MessagePage()
                }
                composable(Screen.Help.route) {
                    HelpPage()
                }
                // The view model is scoped to the navigation back stack entry
                composable(
                    Screen.FeedBack.route + "?phone={phone}",
                    arguments = listOf(navArgument("phone") { nullable = true })
                ) {
                    // Passing the back stack entry scopes FeedBackViewModel to this destination,
                    // so it is cleared when the entry is popped. Because phone is nullable, the
                    // route also matches when the phone query is omitted.
                    FeedbackPage(hiltViewModel<FeedBackViewModel>(it))
                }
                composable(Screen.AboutUs.route) {
                    // AboutViewModel is likewise scoped to its own back stack entry.
                    AboutUSPage(hiltViewModel<AboutViewModel>(it))
                }
                composable(
                    Screen.Web.route + "?url={url}&title={title}",
                    arguments = listOf(
                        navArgument("url") { nullable = true },
                        navArgument("title") { nullable = true }
                    )
                ) { backStackEntry ->
                    val url = backStackEntry.arguments?.getString("url")
                    // title may be absent from the query string and is passed to WebPage as null
                    // in that case.
                    val title = backStackEntry.arguments?.getString("title")
                    WebPage(url!!, title)
                }
            }
        )
    }

    // This check runs on each composition of ComposeApp. The dialog stays on screen for as long as
    // isOnline returns false.
    if(!state.isOnline()){
        OfflineDialog { state.refreshOnline() }
    }
}

@Composable
fun AlertDialogPreview() {
    // Shows the offline dialog with a retry action that does nothing.
    OfflineDialog { }
}

@Composable
fun OfflineDialog(onRetry: () -> Unit) {
    // Back presses and taps outside are ignored, so the dialog disappears only once the caller
    // stops composing it. Pressing retry does not close it by itself.
    AlertDialog(
        onDismissRequest = { /* Do nothing */ },
        confirmButton = {
            TextButton(onClick = onRetry) {
                Text(text = "重试")
            }
        },
        title = { Text(text = "使用本app需要接入网络") },
        text = { Text(text = "请检查网络") },
    )
}
