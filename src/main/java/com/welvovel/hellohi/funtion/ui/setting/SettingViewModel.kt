/*
 * Backs the settings screen. It exposes the repository's viewer info, updates the avatar, and
 * offers logout and update checks as cold flows. The view state holds only a UiState, which
 * changes when a UiStateAction is reduced. The avatar update uploads the file and only then sends
 * the new URL to the profile. The crop cache is cleared only when both steps succeed.
 */
package com.welvovel.hellohi.funtion.ui.setting

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.cloud.network.DataResult
import com.welvovel.hellohi.funtion.data.bean.UpdateBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.UpdateFaceNeedBean
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.manager.PictureCacheManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import okhttp3.RequestBody

@HiltViewModel
class SettingViewModel @Inject constructor(private val apiRepository: ApiRepository) :
    BaseViewModel<SettingViewModel.ViewState, SettingViewModel.Action>(ViewState()) {

    override fun onLoadData() {
    }

    init {
        loadData()
    }

    /**
     * A getter, so each read goes to the repository's flow instead of a field held here.
     */
    val viewerInfo: StateFlow<ViewerInfo> get() = apiRepository.viewerInfo

    /**
     * The sealed Action has one subtype, so this when is exhaustive. Any new Action must add a
     * branch here.
     */
    override fun onReduceState(viewAction: Action): ViewState = when (viewAction) {
        is Action.UiStateAction -> state.copy(state = viewAction.state)
    }

    /**
     * 更新头像
     */
    fun updateFace(params: Map<String, RequestBody>, dir: String) {
        viewModelScope.launch {
            val response = apiRepository.fileUploadData(params, dir)
            // A null response or a null url ends the update here. The face is left unchanged and
            // the cached crop file is kept.
            if (response?.url != null) {
                val result =
                    apiRepository.updateFaceData(UpdateFaceNeedBean(faceUrl = response.url))
                if (result is DataResult.Success) {
                    result.data
                    //删除设置时的裁切图片
                    PictureCacheManager.deleteCacheDirFile(Utils.getApp(), SelectMimeType.ofImage())
                }
            }
        }
    }

    fun logout(): Flow<Boolean> {
        // Nothing runs until the flow is collected. It emits true once loginQuitData returns,
        // whatever that call returns. An exception from the call reaches the collector instead.
        return flow {
            apiRepository.loginQuitData()
            emit(true)
        }
    }

    fun upgradeCheck(): Flow<UpdateBean?> {
        return flow {
            // Emits whatever the check returns, null included, once per collection.
            val data = apiRepository.appUpdateCheck()
            emit(data)
        }
    }


    /**
     * Starts as LoadEnd until an action replaces it.
     */
    data class ViewState(val state: UiState = UiState.LoadEnd) : BaseViewState
    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
    }
}
