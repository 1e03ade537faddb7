package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

/**
 * Every nested type must also be Serializable for this to serialize, which ListBean is.
 */
data class AgreementAllBean(val list: List<ListBean>? = null) : Serializable {
    /**
     * @param url String?
     * @param agreement String?
     */
    data class ListBean(val url: String? = null, val agreement: String? = null) : Serializable

}
