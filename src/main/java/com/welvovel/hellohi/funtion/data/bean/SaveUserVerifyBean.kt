package com.welvovel.hellohi.funtion.data.bean

data class SaveUserVerifyBean(
    val idNo: String? = null,
    val name: String? = null
) {
    override fun toString(): String {
        return "SaveUserVerifyBean(idNo=$idNo, name=$name)"
    }
}
