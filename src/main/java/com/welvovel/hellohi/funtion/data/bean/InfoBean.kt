/*
 * Describes a loan product entry with display images, amount, rate and an application count.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

/**
 * Every field has a default, so InfoBean() builds an empty entry, and Serializable lets instances
 * go through Java object serialization.
 */
data class InfoBean(
    val id:String? = null,
    val logo:String? = null,
    val bgPic:String? = null,
    val subTitle:String? = null,
    val goodsName:String? = null,
    val goodsUrl:String? = null,
    val tag:String? = null,
    val loanAmount:String? = null,
    val lendTime:String? = null,
    val monthRate:String? = null,
    val applyCount:Int = 0
):Serializable
