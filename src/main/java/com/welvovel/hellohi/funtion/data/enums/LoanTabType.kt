package com.welvovel.hellohi.funtion.data.enums

enum class LoanTabType {
    Fast, //快速贷款
    Bank, //银行贷
}
