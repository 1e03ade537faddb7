/*
 * Opens the shared picker dialog set to the loan-amount picker type.
 */
package com.welvovel.weskit.ui.calculate

class OpenLoanAmountDialog(private val calculateState: CalculateState) : () -> Unit {
    override fun invoke() {
        calculateState.openDialog(CalculateState.PickerType.LoanAmount)
    }
}
