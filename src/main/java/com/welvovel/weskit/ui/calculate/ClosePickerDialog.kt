/*
 * Closes the picker dialog by clearing the state's picker-open flag.
 */
package com.welvovel.weskit.ui.calculate

class ClosePickerDialog(private val calculateState: CalculateState) : () -> Unit {
    override fun invoke() {
        calculateState.isOpenPickerDialog = false
    }
}
