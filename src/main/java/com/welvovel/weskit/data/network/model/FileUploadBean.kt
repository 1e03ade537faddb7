/*
 * Upload result carrying only a nullable url string.
 */
package com.welvovel.weskit.data.network.model

import java.io.Serializable

data class FileUploadBean(
    val url: String? = null
) : Serializable
