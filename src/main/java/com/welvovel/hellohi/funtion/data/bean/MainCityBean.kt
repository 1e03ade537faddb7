/*
 * Wraps an optional city location. The nested class is Serializable too, so serializing the outer
 * object does not fail on the field.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class MainCityBean(
    val location: LocationBean? = null
): Serializable{
    class LocationBean (
        val cityId: String? = null,
        val cityName: String? = null,
    ):Serializable
}
