package com.welvovel.hellohi.funtion.ui.main.home

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * 主页各 Tab 页面的基类
 */
open class MainBaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
