package com.welvovel.weskit.ui.calculate

class CalculateResultConfirm(private val calculateState: CalculateState) : () -> Unit {
    override fun invoke() {
        // Only closes the result dialog; the picked values stay.
        calculateState.isOpenResultDialog = false
    }
}
