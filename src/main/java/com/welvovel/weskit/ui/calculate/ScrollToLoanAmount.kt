package com.welvovel.weskit.ui.calculate

import androidx.compose.foundation.lazy.LazyListState

class ScrollToLoanAmount(
    private val state: LazyListState,
    private val calculateState: CalculateState,
) {
    suspend operator fun invoke() {
        // loanAmount is an item index once picked; before that it is negative and there is nothing to scroll to.
        if (calculateState.loanAmount < 0) return
        state.animateScrollToItem(calculateState.loanAmount)
    }
}
