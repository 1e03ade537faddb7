/*
 * Click-tracking event kinds, each carrying its type as a string code.
 */
package com.welvovel.hellohi.funtion.data.enums

enum class BuryTypeEnums(val type: String) {
    COMMON_TOOLS("1"), //常用工具点击埋点
    HOME_RECOMMEND("2"),//首页点击埋点
    LOANS_RECOMMEND("3"), //贷款推荐点击埋点
    BANNER_RECOMMEND("10"), //点击图片跳转埋点
}
