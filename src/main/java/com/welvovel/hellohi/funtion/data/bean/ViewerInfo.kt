package com.welvovel.hellohi.funtion.data.bean

data class ViewerInfo(
    val user: MyInfoBean.UserBean? = null,
    val customer: CustomerInfo.Customer? = null
)
