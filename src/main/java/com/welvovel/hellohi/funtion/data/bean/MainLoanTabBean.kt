/*
 * Serializable tab list of id and goodsTypeName pairs; list defaults to null, not to an empty
 * list.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

/**
 * description ：贷款顶部tab栏bean
 */

data class MainLoanTabBean(val list: List<ListBean>? = null) : Serializable {

    data class ListBean(val id: String? = null, val goodsTypeName: String? = null) : Serializable
}
