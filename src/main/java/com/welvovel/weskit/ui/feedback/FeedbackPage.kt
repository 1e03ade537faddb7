/*
 * Renders a feedback form in Compose whose three text fields read and write their values and error
 * flags directly on the FeedBackViewModel, so the view model holds all form state across
 * recompositions. Each field's onValueChange both stores the new text and recomputes that field's
 * error flag, which the isError parameter turns into the error outline. The submit button launches
 * a coroutine that collects the flow returned by submit, shows a toast for each result, and
 * navigates back only on success. Focus moves from the name field to the phone field through a
 * shared focus requester.
 */
package com.welvovel.weskit.ui.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.ToastUtils
import com.google.accompanist.insets.statusBarsPadding
import com.welvovel.weskit.ui.common.button.PrimaryTextButton
import com.welvovel.weskit.ui.common.button.ToolBar
import kotlinx.coroutines.launch

@Composable
fun FeedbackPage(vm: FeedBackViewModel) {

    // Used by the name field's "next" action and the phone field; the content field has its own
    val (requester, contentRequester) = FocusRequester.createRefs()

    val imeAction = ImeAction.Next
    // Pressing the keyboard's next key in the name field moves focus to the phone field, because
    // the phone field is the one that attaches requester.
    val keyBoardActions = KeyboardActions(
        onNext = {
            requester.requestFocus()
        }
    )

    // This scope is tied to this composable's lifetime, so a submit collection still running is
    // cancelled when the page leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ToolBar(
            title = "意见反馈",
            modifier = Modifier.fillMaxWidth()
        )

        // The error flag is set whenever the text is blank, so whitespace-only input such as two
        // spaces is flagged even though it is not empty.
        OutlinedTextField(
            value = vm.inputName,
            onValueChange = {
                vm.inputName = it
                vm.inputNameError = it.isBlank()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 0.dp),
            isError = vm.inputNameError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = imeAction
            ),
            singleLine = true,
            keyboardActions = keyBoardActions,
            shape = MaterialTheme.shapes.small,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                unfocusedIndicatorColor = MaterialTheme.colors.onSurface.copy(0.5f)
            ),
            label = {
                Text(text = "联系人姓名")
            },
            placeholder = {
                Text(text = "姓名", color = MaterialTheme.colors.onSurface.copy(alpha = 0.50f))
            },
        )

        OutlinedTextField(
            value = vm.inputPhone,
            onValueChange = {
                if (it.length <= 11) {
                    // Input longer than 11 characters is ignored and the previous value kept, for
                    // example a twelfth digit typed after 11. The error flag is then computed from
                    // the stored value rather than the typed one, so it is true unless exactly 11
                    // characters are stored: 10 digits gives an error, and the rejected twelfth
                    // digit leaves it off.
                    vm.inputPhone = it
                }
                vm.inputPhoneError = vm.inputPhone.length != 11

            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 0.dp)
                .focusRequester(requester),
            isError = vm.inputPhoneError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            singleLine = true,
            shape = MaterialTheme.shapes.small,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                unfocusedIndicatorColor = MaterialTheme.colors.onSurface.copy(0.5f)
            ),
            label = {
                Text(text = "联系人电话")
            },
            placeholder = {
                Text(text = "手机号", color = MaterialTheme.colors.onSurface.copy(alpha = 0.50f))
            },
        )

        // This field flags content shorter than 5 characters, so "good" (4) is an error and
        // "great" (5) is not. It is multi-line and has a fixed height of 200 dp.
        OutlinedTextField(
            value = vm.inputContent,
            onValueChange = {
                vm.inputContent = it
                vm.inputContentError = it.length < 5
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 0.dp)
                .focusRequester(contentRequester),
            isError = vm.inputContentError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            singleLine = false,
            shape = MaterialTheme.shapes.medium,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                unfocusedIndicatorColor = MaterialTheme.colors.onSurface.copy(0.5f)
            ),
            label = {
                Text(text = "反馈内容")
            },
            placeholder = {
                Text(text = "你的意见", color = MaterialTheme.colors.onSurface.copy(alpha = 0.50f))
            },
        )

        // Each tap launches its own coroutine in the remembered scope and collects a fresh flow
        // from submit.
        PrimaryTextButton(
            text = "提交",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 10.dp),
            onClick = {

                coroutineScope.launch {
                    vm.submit()
                        .collect {
                            // A null emission, or one whose isSuccess is false, falls to the else
                            // branch. Every successful item emitted shows a toast and then calls
                            // navBack.
                            if (it?.isSuccess() == true) {
                                ToastUtils.showShort("提交成功")
                                vm.navBack()
                            } else {
                                // A failure without a message, and any null emission, shows no
                                // toast at all.
                                it?.message?.let {
                                    ToastUtils.showShort(it)
                                }
                            }
                        }
                }
            })
    }


}
