package com.welvovel.weskit.ui.home

/**
 *    desc   : banner 实体类
 */
data class BannerItem(
        val img: String,
        val title: String,
        val url: String
)
