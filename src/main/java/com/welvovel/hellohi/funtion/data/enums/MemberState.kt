package com.welvovel.hellohi.funtion.data.enums

/**0：非会员 1：会员 2：会员过期**/
enum class MemberState(val state: Int) {
    NORMAL(0),
    MEMBER(1),
    EXPIRED(2)
}
