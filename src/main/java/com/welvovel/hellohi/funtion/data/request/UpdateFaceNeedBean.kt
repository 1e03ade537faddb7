/*
 * Wraps one required, non-null faceUrl string as a single value object.
 */
package com.welvovel.hellohi.funtion.data.request

data class UpdateFaceNeedBean(val faceUrl: String)
