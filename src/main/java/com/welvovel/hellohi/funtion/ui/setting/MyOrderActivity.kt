/*
 * Shows the order screen. Its only work is setting the title bar text. start opens the screen from
 * any Context, and onCreate sets the title after the base setup.
 */
package com.welvovel.hellohi.funtion.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.cloud.core.base.BaseActivity
import com.cloud.core.viewbinding.ActivityViewBindingDelegate
import com.welvovel.hellohi.databinding.ActivityMyOrderBinding

/**
 * @desc： 我的订单
 */
class MyOrderActivity : BaseActivity() {

    private val binding by ActivityViewBindingDelegate(true, ActivityMyOrderBinding::inflate)

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyOrderActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // titleBar is a view inside the inflated layout, so this relies on the binding above.
        binding.titleBar.setTitle("我的订单")
    }

}
