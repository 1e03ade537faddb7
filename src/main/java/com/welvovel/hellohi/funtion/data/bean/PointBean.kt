/*
 * Wraps a single optional URL in a Serializable value object.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class PointBean(
    val url: String? = null
) : Serializable
