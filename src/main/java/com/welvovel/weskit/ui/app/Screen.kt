/*
 * A closed set of destinations, each a singleton object holding the fixed route string that
 * identifies it.
 */
package com.welvovel.weskit.ui.app

sealed class Screen(val route : String) {
    object Home : Screen("嗨钱包")
    object Calculate : Screen("计算")
    object My : Screen("我的")


    object Web : Screen("Web")

    object Message : Screen("消息")

    object Help : Screen("帮助中心")

    object FeedBack : Screen("意见反馈")

    object AboutUs : Screen("关于我们")

    object Setting : Screen("设置")
}
