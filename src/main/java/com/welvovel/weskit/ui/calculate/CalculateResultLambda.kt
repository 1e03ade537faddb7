/*
 * Renders a loan calculation result as a composable column: a bold heading, a total-repayment
 * line, a shaded card of four label/value rows, and a confirm button. The caller passes in the
 * already-computed principal, interest and monthly payment as BigDecimal values. The period count,
 * the card's principal figure and the repayment-method label are read from CalculateState instead.
 * Money values are rounded to two decimals with HALF_UP only when they are displayed, so the
 * inputs keep their full precision. The confirm click handler is built from the same state and
 * remembered across recompositions.
 */
package com.welvovel.weskit.ui.calculate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvovel.weskit.ui.common.button.PrimaryTextButton

import java.math.BigDecimal
import java.math.RoundingMode

//计算结果
@Composable
internal fun calculateResultContent(
    calculateState: CalculateState,
    numAmount: BigDecimal,
    interest: BigDecimal,
    monthly: BigDecimal,
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Heading reading "loan calculation result", padded 15dp on every side.
    Text(
        text = "货款计算结果", fontSize = 18.sp,
        fontWeight = FontWeight.Bold, fontFamily = FontFamily.SansSerif,
        modifier = Modifier.padding(15.dp)
    )
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The period count shown is loanDuration plus one, so a loanDuration of 11 reads as 12
        // periods.
        Text(
            text = "借满${calculateState.loanDuration + 1}期，应还总额",
            modifier = Modifier.padding(horizontal = 15.dp, vertical = 0.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif
        )
        // The total is numAmount plus interest, summed at full precision and rounded once, e.g.
        // 100000 + 12345.675 gives 112345.68. It takes the remaining row width through weight(1f)
        // and, unlike the card values, has no ￥ prefix.
        Text(
            text = numAmount.add(interest).setScale(2, RoundingMode.HALF_UP).toString(),
            modifier = Modifier.weight(1f),
            color = Color.Red,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily.SansSerif
        )
    }
    // Padding is applied both before and after the background. The outer padding acts as a margin
    // around the tinted, rounded card, and the inner padding keeps the text off the card's edges.
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .background(color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f), MaterialTheme.shapes.medium)
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Every label in the card has the same fixed 60dp width, so the value column lines up
            // across all four rows.
            Text(
                text = "每月还款", modifier = Modifier.width(60.dp), fontSize = 14.sp )
            // The monthly amount is rounded to two places here, e.g. 4321.005 shows as ￥4321.01.
            Text(
                text = "￥${monthly.setScale(2, RoundingMode.HALF_UP)}",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                color = Color.Unspecified,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "还款方式", modifier = Modifier.width(60.dp), fontSize = 14.sp )
            // Only a paymentMethod of 1 picks the equal-principal label, and every other value
            // falls back to the equal-installment label.
            Text(
                text = if (calculateState.paymentMethod == 1) "等额本金" else "等额本息",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                color = Color.Unspecified,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "借款本金", modifier = Modifier.width(60.dp), fontSize = 14.sp )
            // The principal is built as text, not by multiplying: loanAmount plus one is followed
            // by the literal "0000", so a loanAmount of 4 renders ￥50000. It does not use the
            // numAmount parameter.
            Text(
                text = "￥${calculateState.loanAmount + 1}0000",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                color = Color.Unspecified,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "总利息", modifier = Modifier.width(60.dp), fontSize = 14.sp )
            Text(
                text = "￥${interest.setScale(2, RoundingMode.HALF_UP)}",
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                color = Color.Unspecified,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
    // The handler from CalculateResultConfirm is remembered with calculateState as the key.
    // Recompositions with an equal state reuse the same instance, and a new one is built only when
    // the state changes.
    PrimaryTextButton(
        text = "确定",
        onClick = remember(calculateState) { CalculateResultConfirm(calculateState) }
    )
}
