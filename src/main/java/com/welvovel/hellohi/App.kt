/*
 * Application class that registers default pull-to-refresh header and footer builders once per
 * process, installs MultiDex, and initializes MMKV key-value storage.
 */
package com.welvovel.hellohi

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {
    companion object {
        /**
         * Runs when the class loads, so every SmartRefreshLayout created later picks up these
         * builders.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
                MaterialHeader(context)
            }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setDrawableSize(20f)
            }
        }
    }
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // MMKV must be initialized here, before any component reads or writes it.
        MMKV.initialize(this)
    }

}
