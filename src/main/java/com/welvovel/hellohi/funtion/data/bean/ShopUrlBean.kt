package com.welvovel.hellohi.funtion.data.bean

data class ShopUrlBean(
    val shopUrl: String?
) {
    override fun toString(): String {
        return "ShopUrlBean(shopUrl=$shopUrl)"
    }
}
