/*
 * Holds composable lambdas as single shared instances. Six take a NavBackStackEntry and each
 * renders one page. The feedback and about pages get their view models from Hilt, and the web page
 * reads its arguments from the entry. Three render the retry and network notice text.
 */
package com.welvovel.weskit.ui.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.welvovel.weskit.ui.about.AboutUSPage
import com.welvovel.weskit.ui.about.AboutViewModel
import com.welvovel.weskit.ui.calculate.CalculatePage
import com.welvovel.weskit.ui.feedback.FeedBackViewModel
import com.welvovel.weskit.ui.feedback.FeedbackPage
import com.welvovel.weskit.ui.help.HelpPage
import com.welvovel.weskit.ui.message.MessagePage
import com.welvovel.weskit.ui.web.WebPage

internal object `ComposableSingletons$ComposeAppKt` {
  /**
   * The back stack entry is ignored, as the page takes no arguments.
   */
  internal val lambda_1: @Composable (NavBackStackEntry) -> Unit = {
    CalculatePage()
  }

  internal val lambda_2: @Composable (NavBackStackEntry) -> Unit = {
    MessagePage()
  }

  internal val lambda_3: @Composable (NavBackStackEntry) -> Unit = {
    HelpPage()
  }

  // The view model is scoped to the navigation back stack entry
  internal val lambda_4: @Composable (NavBackStackEntry) -> Unit = {
    FeedbackPage(hiltViewModel<FeedBackViewModel>(it))
  }

  internal val lambda_5: @Composable (NavBackStackEntry) -> Unit = {
    AboutUSPage(hiltViewModel<AboutViewModel>(it))
  }

  /**
   * The url argument must be present in the entry's bundle; title may be null and is passed on as
   * is.
   */
  internal val lambda_6: @Composable (NavBackStackEntry) -> Unit = { backStackEntry ->
    val url = backStackEntry.arguments?.getString("url")
    val title = backStackEntry.arguments?.getString("title")
    WebPage(url!!, title)
  }

  /**
   * The RowScope receiver means this can only be placed in a row-scoped slot.
   */
  internal val lambda_7: @Composable RowScope.() -> Unit = {
    Text("重试")
  }

  internal val lambda_8: @Composable () -> Unit = {
    Text("使用本app需要接入网络")
  }

  internal val lambda_9: @Composable () -> Unit = {
    Text("请检查网络")
  }
}
