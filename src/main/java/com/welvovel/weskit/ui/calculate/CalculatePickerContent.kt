/*
 * Draws the picker body for whichever field the CalculateState marks as being picked. The title is
 * the picker type's value. Loan amount and loan duration each get a scrolling list with a fixed
 * number of rows. Payment method gets two lines that can be tapped. Drawing rows, scrolling to the
 * current pick and applying a pick are done by small callable objects. Each is remembered per
 * state, so recompositions reuse the same instances. A single list state serves whichever list is
 * showing.
 */
package com.welvovel.weskit.ui.calculate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 贷款金额 1..10 万, 借多久 1..30 月 (the counts the item classes' comments name)
private const val LOAN_AMOUNT_COUNT = 10
private const val LOAN_DURATION_COUNT = 30

//选择器内容
@Composable
internal fun calculatePickerContent(calculateState: CalculateState) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Text(
        text = calculateState.pickerType.value, fontSize = 18.sp,
        fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif,
        modifier = Modifier.padding(15.dp)
    )
    // Created before the when, so both lists use this same scroll state object.
    val listState = rememberLazyListState()
    when (calculateState.pickerType) {
        CalculateState.PickerType.LoanAmount -> {
            // Keyed on the state object, so a new CalculateState gets a new row object while
            // recompositions keep the old one.
            val item = remember(calculateState) { LoanAmountItem(calculateState) }
            // -1 (nothing picked yet) is no item index, so there is nothing to scroll to.
            LaunchedEffect(calculateState) {
                // The effect restarts only when calculateState is a different object, not when
                // loanAmount changes, so picking a value doesn't scroll again.
                if (calculateState.loanAmount >= 0) ScrollToLoanAmount(listState, calculateState)()
            }
            LazyColumn(state = listState) {
                // Each of the 10 rows is drawn by the remembered row object, given its index.
                items(LOAN_AMOUNT_COUNT) { index -> with(item) { invoke(index) } }
            }
        }

        CalculateState.PickerType.LoanDuration -> {
            val item = remember(calculateState) { LoanDurationItem(calculateState) }
            // Same pattern with 30 rows; it scrolls only once a duration has been picked.
            LaunchedEffect(calculateState) {
                if (calculateState.loanDuration >= 0) ScrollToLoanDuration(listState, calculateState)()
            }
            LazyColumn(state = listState) {
                items(LOAN_DURATION_COUNT) { index -> with(item) { invoke(index) } }
            }
        }

        CalculateState.PickerType.PaymentMethod -> {
            // 0 = 等额本息, 1 = 等额本金, as the page and the result read them.
            listOf("等额本息", "等额本金").forEachIndexed { index, text ->
                val color = if (calculateState.paymentMethod == index) MaterialTheme.colors.primary
                else MaterialTheme.colors.onSurface.copy(alpha = .3f)
                Text(
                    text = text,
                    modifier = Modifier
                        .clickable(onClick = remember(calculateState, index) {
                            SelectPickerValue(calculateState, index)
                        })
                        .fillMaxWidth()
                        .padding(5.dp),
                    color = color,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
