/*
 * Wraps an optional upload URL, which is null when the bean is built without arguments.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class FileUploadBean(
    val url: String? = null
):Serializable
