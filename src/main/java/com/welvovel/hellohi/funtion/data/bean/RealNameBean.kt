package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class RealNameBean(
    val userVerify: UserVerifyBean? = null
) : Serializable {
    /**
     * desIdNo needs an idNo of at least 15 characters, or replaceRange throws.
     */
    data class UserVerifyBean(
        val name: String? = null,
        val idNo: String? = null,
        val createTime: String? = null
    ) : Serializable {

        // ID number with the characters from index 2 up to 15 masked
        val desIdNo: String?
            get() = idNo?.replaceRange(2, 15, "*************")
    }
}
