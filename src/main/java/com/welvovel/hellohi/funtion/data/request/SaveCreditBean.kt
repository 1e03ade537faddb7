/*
 * Groups optional string and integer fields into one value; each defaults to null, so callers set
 * any subset by name.
 */
package com.welvovel.hellohi.funtion.data.request

/**
 * Only userId is var, so it can be assigned after the object is built.
 */
data class SaveCreditBean (
    val businessAcount: String?=null,
    val businessIncome:Int?=null,
    val cityId:String?=null,
    val idNo: String?=null,
    val loanAmount: String?=null,
    val monthIncome: String?=null,
    val name: String?=null,
    val payWay:Int?=null,
    val tel: String?=null,
    var userId: String?=null,
    val businessLicenseRegtime: Int?=null,
    val occupationType: Int?=null,
    val sesame: Int?=null,
    val socialSecurity: Int?=null,
    val accumulationFund: Int?=null,
    val property: Int?=null,
    val vehicle: Int?=null,
    val policy: Int?=null,
    val creditStatus: Int?=null,
    val huabei: Int?=null,
    val baitiao: Int?=null
)
