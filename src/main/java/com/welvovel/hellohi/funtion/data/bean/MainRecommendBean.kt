/*
 * Wraps the same InfoBean type as MainRecommendBankBean, so one product record serves both beans.
 */
package com.welvovel.hellohi.funtion.data.bean

import java.io.Serializable

data class MainRecommendBean(
        val info: MainRecommendBankBean.InfoBean? = null) : Serializable
