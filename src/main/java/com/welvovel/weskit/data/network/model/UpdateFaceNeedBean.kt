/*
 * Immutable holder of one required, non-null face URL string.
 */
package com.welvovel.weskit.data.network.model

data class UpdateFaceNeedBean(
    val faceUrl: String
)
