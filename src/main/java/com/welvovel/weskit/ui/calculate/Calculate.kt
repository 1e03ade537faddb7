/*
 * Builds a loan calculator screen in Jetpack Compose: a title, a coloured banner, a card of input
 * rows and two dialogs, all driven by one shared CalculateState. Tapping a row records the chosen
 * field in pickerType and raises isOpenPickerDialog, and the picker dialog reads that type to set
 * its size and content. The amount, duration and payment method are stored as indexes where -1
 * means nothing is chosen, while the monthly rate is kept as a percentage string. The calculate
 * button is enabled only once all four are set, and it raises isOpenResultDialog, whose dialog
 * works out the totals from the state each time it is shown.
 */
package com.welvovel.weskit.ui.calculate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.google.accompanist.insets.statusBarsPadding
import com.welvovel.weskit.ui.common.button.PrimaryTextButton
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Lays the page out in a Box so the input card can overlap the banner and the two dialogs can sit
 * above both; the state defaults to a remembered instance, which the preview relies on.
 */
@Composable
fun CalculatePage(
    state: CalculateState = rememberCalculateState(),
) {
    // statusBarsPadding pads the top by the status bar inset so the title is not drawn underneath
    // it.
    Box(modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding(), contentAlignment = Alignment.TopStart) {
        // The banner is 200dp tall below the title, and the card is aligned to the top of the Box
        // with 130dp of top padding, so it starts inside the banner and covers its lower part.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 页面标题
            Text(
                "贷款钱包计算器",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp, 16.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
            // 页面提示
            Text(
                "贷款之前算一算",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .background(MaterialTheme.colors.primary)
                    .padding(16.dp, 22.dp),
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        }
        // 计算控制栏
        Card(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(20.dp, 130.dp, 20.dp, 0.dp)
                .fillMaxWidth()
        ) {
            // Each selectable row puts clickable before padding, so the whole padded row takes the
            // tap, not just its text.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 贷款金额
                Row(
                    modifier = Modifier
                        .clickable(onClick = {
                            state.pickerType = CalculateState.PickerType.LoanAmount
                            state.isOpenPickerDialog = true
                        })
                        .padding(16.dp, 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "贷款金额",
                        modifier = Modifier.width(60.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                    // loanAmount is a zero-based index: -1 shows the prompt, and any other value
                    // is shown as the index plus one in units of 万, so index 4 reads as 5 万, which
                    // the result dialog turns into 50000.
                    val loanAmountText = when (state.loanAmount) {
                        -1 -> "请选择"
                        else -> (state.loanAmount + 1).toString()
                    }
                    // The prompt is drawn at half the alpha of onSurface; a chosen value uses
                    // Color.Unspecified, so Text falls back to its default colour.
                    val loanAmountTextColor = when (state.loanAmount) {
                        -1 -> MaterialTheme.colors.onSurface.copy(alpha = 0.5f)
                        else -> Color.Unspecified
                    }
                    Text(
                        loanAmountText,
                        modifier = Modifier
                            .weight(1f)
                            .padding(20.dp, 0.dp),
                        color = loanAmountTextColor,
                        fontSize = 14.sp,
                    )
                    Text("万", fontSize = 14.sp)
                    Icon(Icons.Default.KeyboardArrowRight, contentDescription = "贷款金额")
                }
                // Faint dividers at 5% onSurface alpha separate the rows, inset 14dp on each side.
                Divider(
                    modifier = Modifier.padding(14.dp, 0.dp),
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f)
                )
                // 借多久
                Row(
                    modifier = Modifier
                        .clickable(onClick = {
                            state.pickerType = CalculateState.PickerType.LoanDuration
                            state.isOpenPickerDialog = true
                        })
                        .padding(16.dp, 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "借多久",
                        modifier = Modifier.width(60.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                    // The duration works like the amount index: index 11 is shown as 12 月 and used
                    // as 12 months in the result.
                    val loanDurationText = when (state.loanDuration) {
                        -1 -> "请选择"
                        else -> (state.loanDuration + 1).toString()
                    }
                    val loanDurationTextColor = when (state.loanDuration) {
                        -1 -> MaterialTheme.colors.onSurface.copy(alpha = 0.5f)
                        else -> Color.Unspecified
                    }
                    Text(
                        loanDurationText,
                        modifier = Modifier
                            .weight(1f)
                            .padding(20.dp, 0.dp),
                        color = loanDurationTextColor,
                        fontSize = 14.sp
                    )
                    Text("月", fontSize = 14.sp)
                    Icon(Icons.Default.KeyboardArrowRight, contentDescription = "借多久")
                }
                Divider(
                    modifier = Modifier.padding(14.dp, 0.dp),
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f)
                )
                // 还款方式
                Row(
                    modifier = Modifier
                        .clickable(onClick = {
                            state.pickerType = CalculateState.PickerType.PaymentMethod
                            state.isOpenPickerDialog = true
                        })
                        .padding(16.dp, 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "还款方式",
                        modifier = Modifier.width(60.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                    // Only -1 and 1 have their own labels; 0 and any other value show 等额本息.
                    val paymentMethodText = when (state.paymentMethod) {
                        -1 -> "请选择"
                        1 -> "等额本金"
                        else -> "等额本息"
                    }
                    val paymentMethodTextColor = when (state.paymentMethod) {
                        -1 -> MaterialTheme.colors.onSurface.copy(alpha = 0.5f)
                        else -> Color.Unspecified
                    }
                    Text(
                        paymentMethodText,
                        modifier = Modifier
                            .weight(1f)
                            .padding(20.dp, 0.dp),
                        color = paymentMethodTextColor,
                        fontSize = 14.sp
                    )
                    Icon(Icons.Default.KeyboardArrowRight, contentDescription = "还款方式")
                }
                Divider(
                    modifier = Modifier.padding(14.dp, 0.dp),
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.05f)
                )
                // 月费率
                Row(
                    modifier = Modifier
                        .padding(16.dp, 20.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        "月费率",
                        modifier = Modifier.width(60.dp),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif
                    )
                    // ifBlank also treats whitespace-only text as empty, so such a rate shows the
                    // prompt and, through the isNotBlank check below, keeps the button disabled.
                    val rateText = state.rate.ifBlank { "请输入" }
                    val rateTextModifier =
                        Modifier
                            .weight(1f)
                            .padding(20.dp, 0.dp)
                    // The dim colour uses the same blank test, so the prompt inside the editable
                    // field looks like a hint and not like a value.
                    val rateTextColor = if (state.rate.isBlank()) {
                        MaterialTheme.colors.onSurface.copy(alpha = 0.5f)
                    } else Color.Unspecified
                    val rateTextStyle = TextStyle(fontSize = 14.sp, color = rateTextColor)
                    // Asks for a numeric keyboard with a Done key; no keyboard actions are set, so
                    // Done gets the field's default handling.
                    val rateTextKeyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    )
                    // When the rate is blank, the field's value is the placeholder text itself.
                    // SetRateFromInput strips that text and keeps only a parseable number.
                    BasicTextField(
                        value = rateText,
                        onValueChange = SetRateFromInput(state),
                        modifier = rateTextModifier,
                        textStyle = rateTextStyle,
                        keyboardOptions = rateTextKeyboardOptions,
                        singleLine = true,
                    )
                }
                // Every index must differ from -1 and the rate must be non-blank; this guard lets
                // CalculateResultDialog use the indexes without checking them for -1 again.
                val buttonEnabled =
                    state.loanAmount != -1 && state.loanDuration != -1 && state.paymentMethod != -1 && state.rate.isNotBlank()
                // The button only opens the result dialog; the figures are worked out when that
                // dialog composes.
                PrimaryTextButton(
                    "计算",
                    enabled = buttonEnabled,
                    onClick = { state.isOpenResultDialog = true }
                )
            }
        }
        // 选择器与结果弹窗
        CalculatePickerDialog(state)
        // Both dialogs are called on every composition, and each shows nothing unless its own open
        // flag is set.
        CalculateResultDialog(state)
    }
}

@Preview("计算器")
@Composable
fun CalculatePagePreview() {
    CalculatePage()
}

/**
 * Shows the dialog only while isOpenPickerDialog is true; a dismiss request clears that flag,
 * which removes the dialog on the next recomposition.
 */
@Composable
fun CalculatePickerDialog(calculateState: CalculateState) {
    if (calculateState.isOpenPickerDialog)
        Dialog(onDismissRequest = { calculateState.isOpenPickerDialog = false }) {
            // The payment method picker gets 130dp and every other picker gets 300dp, chosen from
            // the pickerType that the tapped row set.
            Card(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .height(
                        if (calculateState.pickerType == CalculateState.PickerType.PaymentMethod) 130.dp
                        else 300.dp
                    )
            ) {
                calculatePickerContent(calculateState)
            }
        }
}

@Composable
fun CalculateResultDialog(calculateState: CalculateState) {
    // Returning early means the arithmetic below runs, and the rate is parsed, only while the
    // dialog is open.
    if (!calculateState.isOpenResultDialog) return
    // 计算每月还款金额
    val totalLoanAmount = BigDecimal.valueOf(((calculateState.loanAmount + 1) * 10000).toDouble())
    // Both counts are rebuilt from their indexes: amount index 4 gives (4 + 1) × 10000 = 50000
    // yuan, and duration index 11 gives 12 months.
    val loanDuration = BigDecimal.valueOf((calculateState.loanDuration + 1).toDouble())
    val rate = BigDecimal.valueOf(calculateState.rate.toDouble() / 100)
    // This is flat interest on the full principal for every month: principal × months × monthly
    // rate. For example, 50000 × 12 × 0.005 gives 3000.
    val totalInterest = totalLoanAmount.multiply(loanDuration).multiply(rate)
    // The monthly payment is (principal + total interest) / months, rounded half up to whole yuan.
    // For example, 53000 / 12 = 4416.67, which becomes 4417. The divisor is at least 1, because
    // the duration index is at least 0 here.
    val financialPayment = totalLoanAmount
        .add(totalInterest)
        .divide(loanDuration, 0, RoundingMode.HALF_UP)
    // Dismissing clears isOpenResultDialog, so the next button press recomputes from whatever the
    // state holds at that time.
    Dialog(onDismissRequest = { calculateState.isOpenResultDialog = false }) {
        Card(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
        ) {
            // The amount, interest and rounded monthly payment are passed as the BigDecimal values
            // computed above; only the payment is rounded, and the interest keeps the full scale
            // of its products.
            calculateResultContent(
                calculateState,
                totalLoanAmount,
                totalInterest,
                financialPayment
            )
        }
    }
}
