/*
 * Holds three composable lambdas. Two of them draw the phone-number and verification-code labels
 * in the theme's primary color. The third draws a rounded "get code" button whose label and
 * enabled state are derived from an animated countdown value.
 */
package com.welvovel.hellohi.funtion.ui.login

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.sp

internal val `lambda-1`: @Composable() () -> Unit = @Composable {
    Text(text="手机号",color=MaterialTheme.colors.primary)
}

internal val `lambda-2`: @Composable() () -> Unit = @Composable {
    Text(text="验证码",color=MaterialTheme.colors.primary)
}

internal val `lambda-3`: @Composable() () -> Unit = @Composable {

    val second = remember {
        mutableStateOf(60)
    }

    // This value is in milliseconds. When second changes, the tween moves it linearly over 60,000
    // ms, so dividing by 1000 changes by one each second. For example, 15 s after the target goes
    // from 60 to 0, the value is 45000.
    val countdownValue by animateIntAsState(
        targetValue = second.value * 1000,
        // 表示过渡时间
        animationSpec = tween(
            durationMillis = 60 * 1000,
            easing = LinearEasing
        )
    )


    TextButton(
        onClick = { },
        enabled = when(countdownValue / 1000){
            60 ->true
            0 ->true
            else ->false
        },
        shape =RoundedCornerShape(50),
    ) {
       Text(
           text =when(countdownValue / 1000) {
               60 -> "获取验证码"
               0 -> "获取验证码"
               else -> "重新获取" + when (second.value) {
                   0 -> countdownValue / 1000
                   else -> 60 - countdownValue / 1000
               } + "s"
           },
           color =MaterialTheme.colors.primary,
           fontSize = 15.sp
       )
    }

}
