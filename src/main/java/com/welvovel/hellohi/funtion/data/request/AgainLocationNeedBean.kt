/*
 * Holds a latitude and longitude pair, both kept as strings, in one immutable data value.
 */
package com.welvovel.hellohi.funtion.data.request

data class AgainLocationNeedBean(
    val lat: String,
    val lng: String
)
