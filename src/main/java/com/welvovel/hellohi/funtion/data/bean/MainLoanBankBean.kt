/*
 * Serializable page of bank loan entries; entry strings default to null, applyCount to 0 and the
 * page to a new PageBean, so each type can be built without arguments.
 */
package com.welvovel.hellohi.funtion.data.bean

import com.cloud.business.network.response.PageBean
import java.io.Serializable

/**
 * description ：银行贷款列表 bean
 */

data class MainLoanBankBean(val page: PageBean<ListBean> = PageBean()) : Serializable {

    data class ListBean(
        val id: String? = null,
        val goodsName: String? = null,
        val loanAmount: String? = null,
        val loanTerm: String? = null,
        val monthRate: String? = null,
        val loanTime: String? = null,
        val tag: String? = null,
        val applyCount: Int = 0
    ) : Serializable

}
