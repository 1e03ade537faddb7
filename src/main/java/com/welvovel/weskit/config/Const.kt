/*
 * Compile-time constants, so call sites inline these agreement page addresses.
 */
package com.welvovel.weskit.config

object Const {
    //隐私协议
    const val WESKIT_PRIVACY_AGREEMENT = "https://docs.vendor.example/privacyAppmj"
    //注册协议
    const val WESKIT_REGISTER_AGREEMENT = "https://www.vendor.example:4431/app/agreement/get?type=Vregister"
}
