package com.welvovel.weskit.ui.calculate

import androidx.compose.foundation.lazy.LazyListState

class ScrollToLoanDuration(
    private val state: LazyListState,
    private val calculateState: CalculateState
) {
    suspend operator fun invoke() {
        // loanDuration is an item index once a duration is picked; before that it is negative.
        val index = calculateState.loanDuration
        if (index < 0) return
        state.animateScrollToItem(index)
    }
}
