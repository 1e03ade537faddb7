package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

/**
 * @param relocation RelocationBean?
 */
data class AgainLocationBean(val relocation: RelocationBean? = null) : Serializable {
    /**
     * @param cityId String?
     * @param cityName String?
     */
    data class RelocationBean(val cityId: String? = null, val cityName: String? = null) : Serializable

}
