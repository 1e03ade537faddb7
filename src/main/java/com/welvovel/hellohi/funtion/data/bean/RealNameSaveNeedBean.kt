/*
 * Pairs a required ID number with a name, and neither may be null.
 */
package com.welvovel.hellohi.funtion.data.bean

data class RealNameSaveNeedBean(
    val idNo: String,
    val name: String
)
