/*
 * Opens the result dialog by setting the state's result-open flag.
 */
package com.welvovel.weskit.ui.calculate

class ShowResultDialog(private val calculateState: CalculateState) : () -> Unit {
    override fun invoke() {
        calculateState.isOpenResultDialog = true
    }
}
