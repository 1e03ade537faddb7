/*
 * Loads the current user's profile for the personal page and keeps it in ViewState with a load
 * status and a logout dialog flag. Every change goes through onReduceState as an Action that
 * copies the state. An avatar update runs the upload, then the profile update, then cache cleanup,
 * then a bump of faceCacheKey. Logout is returned as a flow for the caller to collect.
 */
package com.welvovel.weskit.ui.my

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.core.extension.getOrDefault
import com.welvovel.weskit.data.network.model.MyInfoBean
import com.welvovel.weskit.data.network.model.UpdateFaceNeedBean
import com.welvovel.weskit.data.repository.WeskitRepository
import com.welvovel.weskit.ui.NavManager
import com.welvovel.weskit.ui.app.Screen
import com.welvovel.weskit.ui.app.UiAction
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.manager.PictureCacheManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.RequestBody

/**
 * 描述　: 我的
 */
@HiltViewModel
class ViewerViewModel @Inject constructor(
    private val apiRepository: WeskitRepository,
    private val navManager: NavManager,
) : BaseViewModel<ViewerViewModel.ViewState, ViewerViewModel.Action>(ViewState()) {

    /** 界面交互状态 */
    data class ViewState(
        val myInfo: MyInfoBean.UserBean? = null,
        val state: UiAction = UiAction.Loading,
        val showLogoutDialog: Boolean = false,
    ) : BaseViewState

    /** 界面数据改变 */
    sealed interface Action : BaseAction {
        class MyInfoSuccess(val info: MyInfoBean.UserBean) : Action
        class UIState(val state: UiAction) : Action
        class ShowLogoutDialog(val showLogoutDialog: Boolean) : Action
    }

    init {
        loadData()
    }

    /**
     * 加载初始化数据
     */
    override fun onLoadData() {
        // If myInfoData yields null, no action is sent, so the state stays at its initial Loading.
        viewModelScope.launch {
            apiRepository.myInfoData()?.let {
                sendAction(Action.MyInfoSuccess(it.user))
            }
        }
    }

    /**
     * The flow is cold: the quit request runs only when a caller collects it, and again on each
     * collection.
     */
    fun logout(): Flow<Any?> =
        flow {
            val result = apiRepository.loginQuitData()
            emit(result)
        }

    /**
     * 更新头像
     * @param params 封装图片、类型和大小后的数据流
     * @param dir 上传目录
     */
    fun updateFace(params: Map<String, RequestBody>, dir: String) {
        viewModelScope.launch {
            val uploadPath = apiRepository.fileUploadData(params, dir)?.url
            // Each step returns early on a null result, so a failed upload or update leaves both
            // the local cache files and the state unchanged.
            uploadPath ?: return@launch

            val result = apiRepository.updateFaceData(UpdateFaceNeedBean(uploadPath))
            result ?: return@launch
            // 删除本地压缩 保存的图片文件
            PictureCacheManager.deleteCacheDirFile(Utils.getApp(), SelectMimeType.ofImage())

            // 修改图片版本+1
            val userInfo = if (state.myInfo != null) {
                // Copies the loaded profile with faceCacheKey raised by one, for example 3 to 4.
                // With no profile loaded yet, it fetches the profile from the repository instead.
                state.myInfo?.copy(
                    faceCacheKey = state.myInfo?.faceCacheKey.getOrDefault(0) + 1
                )
            } else {
                apiRepository.myInfoData()?.user
            }
            userInfo?.let { sendAction(Action.MyInfoSuccess(userInfo)) }
        }
    }

    /** 处理UI事件并规约状态 */
    override fun onReduceState(viewAction: Action): ViewState {
        // Only MyInfoSuccess sets LoadingSuccess; the dialog action changes just its own flag.
        return when (viewAction) {
            is Action.MyInfoSuccess -> state.copy(myInfo = viewAction.info, state = UiAction.LoadingSuccess)
            is Action.UIState -> state.copy(state = viewAction.state)
            is Action.ShowLogoutDialog -> state.copy(showLogoutDialog = viewAction.showLogoutDialog)
        }
    }

    /************************************** 以下为交互区域 **************************************/
    fun navTo(route: String) {
        // Passes the route as given, with no encoding, unlike navigateToWeb.
        navManager.navigate(route)
    }

    /**
     * 导航到带参数的Web页面
     */
    fun navigateToWeb(url: String, title: String? = null) {
        val route = if (title != null) {
            "${Screen.Web.route}?url=${Uri.encode(url)}&title=${Uri.encode(title)}"
        } else {
            "${Screen.Web.route}?url=${Uri.encode(url)}"
        }
        navManager.navigate(route)
    }

    /**
     * The dialog is shown or hidden only through this action; nothing else in this class resets
     * the flag.
     */
    fun logoutDialog(show: Boolean) {
        sendAction(Action.ShowLogoutDialog(show))
    }
}
