package com.welvovel.hellohi.funtion.data.bean

/**
 * description ：贷款头部背景 bean
 */

data class MainLoanRandomPicBean(val name: List<String> = listOf(), val list: List<String> = listOf())
