/*
 * Supplies four reusable composable lambdas: two render LoadingItem as a lazy list item and a lazy
 * grid item, and two render a retry label inside a row, such as a button body.
 */
package com.welvovel.weskit.ui.common.refresh

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SwipeRefreshListKt` {
  internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
      LoadingItem()
  }

  internal val lambda_2: @Composable LazyGridItemScope.() -> Unit = {
    LoadingItem()
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text("重试")
  }

  internal val lambda_4: @Composable RowScope.() -> Unit = {
    Text("重试")
  }
}
