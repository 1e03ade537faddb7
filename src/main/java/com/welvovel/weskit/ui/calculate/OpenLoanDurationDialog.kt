/*
 * Opens the shared picker dialog set to the loan-duration picker type.
 */
package com.welvovel.weskit.ui.calculate

class OpenLoanDurationDialog(private val calculateState: CalculateState) : () -> Unit {
    override fun invoke() {
        calculateState.openDialog(CalculateState.PickerType.LoanDuration)
    }
}
