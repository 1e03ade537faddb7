/*
 * Holds paging values as strings; PageNeedBean() asks for page "1" with "10" items per page.
 */
package com.welvovel.hellohi.funtion.data.request

data class PageNeedBean(
    val page: String = "1",
    val limit: String = "10"
)
