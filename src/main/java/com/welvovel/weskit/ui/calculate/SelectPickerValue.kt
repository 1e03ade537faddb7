/*
 * General picker-row click handler that forwards its fixed index to CalculateState.valueDialog.
 */
package com.welvovel.weskit.ui.calculate

class SelectPickerValue(
    private val calculateState: CalculateState,
    private val index: Int // 选择的索引
) : () -> Unit {
    override fun invoke() {
        calculateState.valueDialog(index)
    }

}
