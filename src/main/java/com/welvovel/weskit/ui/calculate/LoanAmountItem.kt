/*
 * Draws one row of the loan-amount picker list as a centered, clickable number. Tapping the row
 * passes its index to CalculateState through SelectLoanAmountValue.
 */
package com.welvovel.weskit.ui.calculate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LoanAmountItem(private val calculateState: CalculateState) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Rows are zero-based but labels start at one, so index 0 shows "1" and index 4 shows "5".
        val loanAmount = (index + 1).toString()
        // The highlight compares against the raw index, so loanAmount holds the zero-based
        // position; every other row is dimmed to 30% alpha.
        val color = if (calculateState.loanAmount == index) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = .3f)
        // Keyed on the state and the index, so the same click handler instance survives
        // recomposition and is rebuilt only when either key changes.
        val onClick = remember(calculateState, index){
            SelectLoanAmountValue(calculateState, index)
        }
        Text(
            text = loanAmount,
            modifier = Modifier
                .clickable(
                    onClick = onClick
                )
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
