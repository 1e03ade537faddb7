/*
 * Display strings for an extra right: icon, old price, price and name.
 */
package com.welvovel.hellohi.funtion.data.bean

data class ExtRight(
    val icon: String? = null,
    val oldPrice: String? = null,
    val price: String? = null,
    val rightsName: String? = null
)
