/*
 * Checks typed rate text before storing it in CalculateState.
 */
package com.welvovel.weskit.ui.calculate

class SetRateFromInput(private val calculateState: CalculateState) : (String) -> Unit {
    override fun invoke(input: String) {
        try {
            val output = input.replace("请输入", "")
            // Blank text is stored, which clears the rate. "4.5" parses and is stored, while
            // "4.5x" throws and the old rate stays.
            if (output.isBlank()) {
                calculateState.rate = output
            } else {
                output.toDouble()
                // 如果不会抛异常，代表这是一个可用的数字字符串
                calculateState.rate = output
            }
        } catch (_: Exception) {
            // 如果抛异常，则不做任何操作
        }
    }
}
