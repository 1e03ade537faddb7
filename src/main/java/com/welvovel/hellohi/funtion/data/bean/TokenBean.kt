package com.welvovel.hellohi.funtion.data.bean

data class TokenBean(
    val data: DataBean? = null
) {
    class DataBean(
        val token: String? = null
    ) : java.io.Serializable
}
