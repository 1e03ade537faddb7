package com.welvovel.hellohi.funtion.ui.realname

import com.welvovel.hellohi.funtion.data.bean.CreditOption

/**
 * 描述: 实名认证页面的信用资料选项
 */
object RealNameOptionContract {

    //房产
    val PROPERTY_ITEMS = listOf(
        CreditOption(1, "无房产"),
        CreditOption(2, "有房不抵押"),
        CreditOption(3, "有房可抵押")

    )

    //车产
    val VEHICLE_ITEMS = listOf(
        CreditOption(1, "无车产"),
        CreditOption(2, "有车不抵押"),
        CreditOption(3, "有车可抵押")
    )

    //社会保险
    val SOCIAL_SECURITY_ITEMS = listOf(
        CreditOption(1, "无社保"),
        CreditOption(2, "未满6个月"),
        CreditOption(3, "6个月以上")
    )

    //公积金
    val ACCUMULATION_FUND_ITEMS = listOf(
        CreditOption(1, "无公积金"),
        CreditOption(2, "未满6个月"),
        CreditOption(3, "6个月以上")
    )

    //花呗
    val HUA_BEI_ITEMS = listOf(
        CreditOption(1, "无花呗额度"),
        CreditOption(2, "花呗额度1000-5000"),
        CreditOption(3, "花呗额度5000以上")
    )

    //京东白条
    val JD_BAI_TIAO_ITEMS = listOf(
        CreditOption(1, "无白条额度"),
        CreditOption(2, "白条额度1000-5000"),
        CreditOption(3, "白条额度5000以上")
    )

    //保单
    val POLICY_ITEMS = listOf(
        CreditOption(1, "无保单"),
        CreditOption(3, "有保单"),
    )

    //芝麻分
    val SESAME_ITEMS = listOf(
        CreditOption(1, "无芝麻分"),
        CreditOption(2, "600分以下"),
        CreditOption(3, "600-650分"),
        CreditOption(4, "650-700分"),
        CreditOption(5, "700分以上"),
    )


    //信用卡
    val CREDIT_STATUS_ITEMS = listOf(
        CreditOption(1, "无信用卡"),
        CreditOption(5, "1万以上")
    )


    //职业状态
    val OCCUPATION_TYPE_ITEMS = listOf(
        CreditOption(4, "不是企业主"),
        CreditOption(5, "我是企业主")
    )


    // 营业执照
    val BUSINESS_LICENSE_REG_TIME_ITEMS = listOf(
        CreditOption(1, "未注册"),
        CreditOption(2, "1年以下"),
        CreditOption(3, "1~5年"),
        CreditOption(4, "5年以上"),
    )

    //经营收入
    val BUSINESS_INCOME_ITEMS = listOf(
        CreditOption(1, "1-10万"),
        CreditOption(2, "11-20万"),
        CreditOption(3, "20万以上"),
    )

}
