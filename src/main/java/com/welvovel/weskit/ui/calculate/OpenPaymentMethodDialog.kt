/*
 * Opens the shared picker dialog set to the payment-method picker type.
 */
package com.welvovel.weskit.ui.calculate

class OpenPaymentMethodDialog(private val calculateState: CalculateState) : () -> Unit {
    override fun invoke() {
        calculateState.openDialog(CalculateState.PickerType.PaymentMethod)
    }
}
