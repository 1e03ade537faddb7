/*
 * Reference-counts overlapping loading requests so that one shared LoadingDialog stays up while
 * any request is still outstanding. showLoading and showNewLoading add one to the counter.
 * hideLoading takes one off and dismisses the dialog when the count reaches zero.
 * hideAllowingStateLoss dismisses the dialog and resets the count whatever its value. The dialog
 * is created lazily on first use.
 */
package com.cloud.core.loading

import androidx.fragment.app.FragmentManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * 计数器实现Loading，改用Flow特性
 *
 * @note 当前仅处理DialogFragment
 */
@Deprecated(message = "废弃计数器实现Loading，改用Flow特性")
class AtomicLoadingHelper {
    companion object {
        /**
         * 首次显示与完全关闭时计数器判定标识
         */
        private const val ZERO_FLAG = 0
    }

    /**
     * 当前正在加载中的Task数量
     *
     */
    private val counter = AtomicInteger(ZERO_FLAG)
    val count: Int get() = counter.get()

    /**
     * 当前Loading实现类
     *
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.newInstance()
    }

    /**
     * 显示Loading：仅当counter=ZERO_FLAG时显示，每次调用计数加一
     *
     */
    fun showLoading(manager: FragmentManager) {
        // The dialog is shown only on the move from zero to one; a second call at count 1 just
        // raises the count to 2.
        if (counter.get() == ZERO_FLAG) {
            loadingDialog.show(manager)
        }
        counter.incrementAndGet()
    }

    /**
     * 显示新的Loading：不判断计数器直接显示，计数加一
     *
     */
    fun showNewLoading(manager: FragmentManager) {
        loadingDialog.show(manager)
        counter.incrementAndGet()
    }

    /**
     * 隐藏Loading：计数减一，减到counter=ZERO_FLAG时关闭
     *
     */
    fun hideLoading() {
        val curCount = counter.get()
        when (curCount) {
            // At zero nothing is subtracted, so extra hide calls never push the count negative;
            // they only dismiss a dialog that is still added.
            ZERO_FLAG -> {
                // 当前没有动画在显示
                if (loadingDialog.isAdded) {
                    loadingDialog.dismiss()
                }
            }
            else -> {
                // 减法标识防止过渡减法
                counter.decrementAndGet()
                // For example, 2 to 1 keeps the dialog, while 1 to 0 dismisses it.
                if (counter.get() == ZERO_FLAG) {
                    // 此时是否还有其他任务在进行中，如果没有就关闭动画，有就不处理
                    if (loadingDialog.isAdded) {
                        loadingDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * 强制关闭
     *
     */
    fun hideAllowingStateLoss() {
        if (loadingDialog.isAdded) {
            loadingDialog.dismiss()
        }
        // The reset lets the next showLoading start from zero and show the dialog again.
        counter.set(ZERO_FLAG)
    }
}
