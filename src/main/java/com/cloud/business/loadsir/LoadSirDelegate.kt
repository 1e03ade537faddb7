/*
 * Contract for switching a registered page between loading, error, empty and success layouts, with
 * a reload callback.
 */
package com.cloud.business.loadsir

import android.view.View

interface LoadSirDelegate {
    fun showLoading()
    fun showError()
    fun showEmpty()
    fun showSuccess()
    fun setState(state: LoadPageState)

    /**
     * 注册
     * @param target             注册的页面
     * @param onReloadListener   重试的监听器
     */
    fun registerAttachLayout(target: Any, onReloadListener: (View) -> Unit)
}
