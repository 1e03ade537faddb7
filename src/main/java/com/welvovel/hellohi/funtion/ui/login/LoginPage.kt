/*
 * Builds a phone login screen in Compose as one top-left column: a title, two rounded outlined
 * text fields, a primary button and a checkbox row. Each field's text lives in a remembered
 * MutableState. Every keystroke goes through onValueChange, which writes the new text back only if
 * it fits that field's length cap, and the write triggers recomposition. The first field's Next
 * keyboard action moves focus to the second field through a shared FocusRequester. A preview
 * function renders the screen for the IDE.
 */
package com.welvovel.hellohi.funtion.ui.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.welvovel.weskit.ui.common.button.PrimaryTextButton

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginPage() {
    // Holds the first field's text. remember keeps it across recompositions, and it starts empty.
    val textState = remember {
        mutableStateOf("")
    }
    // Holds the second field's text, which its onValueChange caps at 6 characters.
    val passTextState = remember {
        mutableStateOf("")
    }
    // Takes only the first ref from createRefs. It is attached to the second field through
    // focusRequester, which must happen before the first field's onNext calls requestFocus on it.
    val (fNext) = FocusRequester.createRefs()
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // systemBarsPadding keeps the title clear of the system bars before the 88dp top padding
        // is added.
        Text(
            text = "手机登录/注册",
            modifier = Modifier
                .systemBarsPadding()
                .padding(start = 32.dp, top = 88.dp, end = 0.dp, bottom = 10.dp),
            fontSize = 23.sp,
            fontWeight = FontWeight.Bold
        )
        // The length check rejects the whole edit rather than truncating it. A 12-character paste
        // leaves the previous value unchanged. Only length is checked, and KeyboardType.Number
        // only selects the keyboard layout.
        OutlinedTextField(
            value = textState.value,
            onValueChange = {
                if(it.length<=11)
                    textState.value=it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 10.dp),
            label = {
                Text("手机号")
            },
            singleLine = true,
            shape = RoundedCornerShape(50),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                unfocusedIndicatorColor = MaterialTheme.colors.primary,
            ),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Number
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    fNext.requestFocus()
                }
            ),
            trailingIcon = {
                Icon(Icons.Default.Close, contentDescription = null, modifier =
                Modifier.clickable {
                    // Setting the state to empty clears the field on the next recomposition.
                    textState.value = ""

                }, tint = MaterialTheme.colors.primary)
            }

        )
        // Uses the same reject-whole-edit rule with a cap of 6. No imeAction is set, so the
        // keyboard shows its default action.
        OutlinedTextField(
            value = passTextState.value,
            onValueChange = {
                if(it.length<=6)
                    passTextState.value=it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 10.dp)
                .focusRequester(fNext),
            label = {
                Text("验证码")
            },
            trailingIcon = {
                Text("获取验证码", modifier = Modifier.clickable {
                })
            },
            singleLine = true,
            shape = RoundedCornerShape(50),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                unfocusedIndicatorColor = MaterialTheme.colors.primary,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            )
        )
        // The button gets the same 32dp horizontal inset as the fields so their edges line up.
        PrimaryTextButton(
            "登录",
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 10.dp),
            onClick = { }
        )

        // Places the checkbox and its text side by side, vertically centred, with the same 32dp
        // inset but no vertical padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // This state is remembered inside the Row's content, so the checkbox starts checked
            // and keeps its value across recompositions.
            val agreeState = remember { mutableStateOf(true) }
            Checkbox(
                checked = agreeState.value,
                onCheckedChange = {
                    agreeState.value = it
                }, modifier = Modifier
            )
            // The text is not clickable, so only the Checkbox itself toggles agreeState.
            Text(text = "我已阅读并同意同意嗨钱包惠花商城")
        }
    }
}

/**
 * Preview renders LoginPage directly because it takes no parameters and owns all of its state.
 */
@Preview
@Composable
fun LoginPagePreview() {
    LoginPage()
}
