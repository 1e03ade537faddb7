/*
 * Wraps a required UserBean whose integer status codes become booleans through derived properties,
 * each true only for the value 1. Both classes are Serializable, so the whole object can be passed
 * as one value.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class MyInfoBean(
    val user: UserBean
) : Serializable{
    data class UserBean(
        val id: Int = 0,
        val tel: String? = null,
        val faceUrl: String? = null,
        val faceCacheKey: Int = 0,
        val expireTime: String? = null,
        val userName: String? = null,
        val vipStatus: Int = 0,
        val hasVerified: Int = 0,
        val creditNum: Int = 0, // 额度
        val bankStatus: Int = 0, // 银行卡是否绑定
    ) : Serializable {
        val isVipBool: Boolean  //是否是Vip用户
            get() {
                return vipStatus == 1
            }
        val isRealName: Boolean  //是否已实名
            get() {
                return hasVerified == 1
            }

        val needBindBank: Boolean  //是否需要绑定银行卡
            get() {
                return bankStatus == 1
            }

        /**
         * 脱敏手机号
         */
        val desTel: String?
            get() {
                // Replaces the characters at indices 3 to 6 with four asterisks, so 13812345678
                // becomes 138****5678; a null tel gives null.
                return tel?.replaceRange(3, 7, "****")
            }
        /**
         * 带缓存刷新的头像
         */
        val faceCacheKey_2: String
            get() {
                // Appending faceCacheKey to the URL makes this string change whenever the key
                // changes, even when faceUrl stays the same.
                return "$faceUrl$faceCacheKey"
            }
    }
}
