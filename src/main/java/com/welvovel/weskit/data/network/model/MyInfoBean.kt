/*
 * Serializable profile wrapper around one user; desTel derives a masked copy of tel.
 */
package com.welvovel.weskit.data.network.model

data class MyInfoBean(
    val user: UserBean
):java.io.Serializable {
    data class UserBean(
        val id: Int = 0,
        val tel: String? = null,
        val faceUrl: String? = null,
        val userName: String? = null,
        val faceCacheKey: Int = 0
    ):java.io.Serializable{
        val desTel: String? get() {
            // Masks indices 3 to 6: "13812345678" becomes "138****5678".
            return tel?.replaceRange(3,7,"****")
        }
    }
}
