/*
 * Lists the payment platforms a PayContext can be built for.
 */
package com.welvovel.hellohi.pay

enum class PayPlatform() {
    AliPay(), Wechat(), UnionPay()
}
