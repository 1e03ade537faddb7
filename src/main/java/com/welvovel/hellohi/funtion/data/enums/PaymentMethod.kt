package com.welvovel.hellohi.funtion.data.enums

// 支付方式
enum class PaymentMethod(val value: Int) {
        NoN(0)// 未选择
        ,
        AliPay(1)// 支付宝
        ,
        Wechat(2)// 微信
        ,
        Bank(3)// 银行卡
        ;
}
