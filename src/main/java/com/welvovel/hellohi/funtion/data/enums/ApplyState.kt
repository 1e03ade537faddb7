/*
 * Result states for a loan application, each carrying an integer state code.
 */
package com.welvovel.hellohi.funtion.data.enums

enum class ApplyState(val state: Int) {
    NOT_APPLY(0),
    REPEAT_APPLY(1), //重复申请
    MATCH_SUCCESS(2), //匹配成功
}
