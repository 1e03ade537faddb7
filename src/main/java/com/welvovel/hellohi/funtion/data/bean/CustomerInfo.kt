/*
 * Wraps an optional customer record whose fields may all be absent.
 */
package com.welvovel.hellohi.funtion.data.bean

data class CustomerInfo(val data: Customer? = null) {

    data class Customer(
        val cityName: String? = null,
        val idNo: String? = null,
        val loanAmount: String? = null,
        val name: String? = null,
        val status: Int? = null,
        val userId: String? = null
    ) {
        /**
         * True only when status is exactly 1; false when status is null.
         */
        val isCapital get() = status == 1
    }
}
