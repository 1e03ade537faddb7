/*
 * Click handler that forwards its fixed, zero-based amount row index to
 * CalculateState.valueDialog.
 */
package com.welvovel.weskit.ui.calculate

class SelectLoanAmountValue(
    private val calculateState: CalculateState,
    private val index: Int, // 选择的索引
) : () -> Unit {
    override fun invoke() {
        calculateState.valueDialog(index)
    }
}
