package com.welvovel.hellohi.funtion.data.repository

import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import kotlinx.coroutines.flow.MutableStateFlow

//用户信息
val ApiRepositoryViewerInfoInit = { MutableStateFlow(ViewerInfo()) }
