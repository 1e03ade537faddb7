package com.welvovel.hellohi.funtion.data.bean

data class UpdateBean(
    val data: DataBean? = null
): java.io.Serializable{
    data class DataBean(
        val id: String? = null,
        val platCode: String? = null,
        val versionStr: String? = null,
        val remark: String? = null,
        val createTime: String? = null,
        val lastestVersion: String? = null,
        val forceUpdate: String? = null,
        val updateUrl: String? = null
    ): java.io.Serializable
}
