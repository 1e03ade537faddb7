package com.welvovel.weskit.ui.calculate

import androidx.compose.foundation.lazy.LazyListState

class ScrollToLoanDuration(
    private val state: LazyListState,
    private val calculateState: CalculateState
) {
    suspend operator fun invoke() {
        // loanDuration is an item index, so it can be passed straight to the list scroll.
        state.animateScrollToItem(calculateState.loanDuration)
    }
}
