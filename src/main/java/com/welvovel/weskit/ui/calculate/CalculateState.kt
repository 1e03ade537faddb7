/*
 * Holds Compose-observable state for a loan calculator's picker and result dialogs and the picked
 * values. openDialog stores which value is being picked and shows the picker; valueDialog then
 * routes the chosen Int into the field matching that stored type and hides the picker, so the
 * calls must come in that order.
 */
package com.welvovel.weskit.ui.calculate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class CalculateState {

    //是否打开选择弹窗
    var isOpenPickerDialog by mutableStateOf(false)

    //是否打开结果弹窗
    var isOpenResultDialog by mutableStateOf(false)


    var pickerType by mutableStateOf(PickerType.LoanAmount)


    var rate by mutableStateOf("")

    /**
     * Stays -1 until valueDialog sets it; the next two fields start the same way.
     */
    var loanAmount by mutableStateOf(-1)

    var loanDuration by mutableStateOf(-1)

    var paymentMethod by mutableStateOf(-1)

    fun openDialog(type: PickerType) {
        pickerType = type
        isOpenPickerDialog = true
    }

    fun valueDialog(value: Int) {
        when (pickerType) {
            PickerType.LoanAmount -> {
                loanAmount = value
            }

            PickerType.LoanDuration -> {
                loanDuration = value
            }

            PickerType.PaymentMethod -> {
                paymentMethod = value
            }
        }
        isOpenPickerDialog = false
    }

    /**
     * 选择器类型
     * LoanAmount : int 贷款金额
     * LoanDuration : int 贷多久
     * PaymentMethod : int 还款方式
     */
    enum class PickerType(val value: String) {
        LoanAmount("贷款金额"), LoanDuration("借多久"), PaymentMethod("还款方式"),
    }
}
