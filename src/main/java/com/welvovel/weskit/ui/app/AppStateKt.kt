/*
 * Builds one AppState per composition and remembers it across recompositions. The navigation
 * controller, scaffold state and system UI controller default to their own remembered instances.
 */
@file:JvmName("AppStateKt")

package com.welvovel.weskit.ui.app

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun rememberAppState(
    context: Context = LocalContext.current,
    controller: NavHostController = rememberNavController(),
    state: ScaffoldState = rememberScaffoldState(),
    systemUiController: SystemUiController = rememberSystemUiController(),
): AppState = remember(context) {
    // remember is keyed only on context, so different controller, state or systemUiController
    // arguments on a later recomposition do not rebuild AppState while the context stays the same.
    AppState(
        context,
        controller,
        state,
        systemUiController
    )
}
