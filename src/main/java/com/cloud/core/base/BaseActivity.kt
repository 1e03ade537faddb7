/*
 * Shows or closes a shared loading dialog whenever the app-wide loading state changes, but only
 * while the activity is at least started. Each activity collects LoadStateController.loadingState
 * inside its own lifecycle scope, so several activities can react to the same state. Subclasses
 * get this behaviour simply by extending the class and calling super.onCreate.
 */
package com.cloud.core.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cloud.core.loading.LoadStateController
import com.cloud.core.loading.LoadingDialog
import com.cloud.core.loading.LoadingState
import kotlinx.coroutines.launch

/**
 * 基础 Activity：前台时按 [LoadStateController] 的加载状态显示或关闭 [LoadingDialog]
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * There is one dialog per activity, and it is created on the first Loading state rather than
     * when the activity is built.
     */
    private val loadingDialog by lazy { LoadingDialog.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns,
            // so a backgrounded activity never shows or closes its dialog.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoadStateController.loadingState.collect {
                    when (it) {
                        LoadingState.Loading -> loadingDialog.show(supportFragmentManager)
                        // Closes it also while show()'s add is still pending (the call answered first): show() sets its manager at once.
                        LoadingState.Complete -> if (@Suppress("DEPRECATION") (loadingDialog.fragmentManager != null)) loadingDialog.dismissAllowingStateLoss()
                        // Nothing leaves the dialog exactly as it is.
                        LoadingState.Nothing -> Unit
                    }
                }
            }
        }
    }
}
