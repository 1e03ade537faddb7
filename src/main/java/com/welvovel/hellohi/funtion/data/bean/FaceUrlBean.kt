/*
 * Holds one non-null face image URL string as an immutable value.
 */
package com.welvovel.hellohi.funtion.data.bean

data class FaceUrlBean(val faceUrl: String)
