/*
 * Loads data for a city screen and folds each result into an immutable ViewState through the
 * BaseViewModel action pipeline. init calls the base loadData; onLoadData fetches city data first,
 * fetches hot-city data only if that succeeded, then sends one action. getAgainData runs a
 * relocation request on demand and reports through the same actions. onReduceState turns each
 * action into a copy of the current state, so fields an action does not set keep their previous
 * values.
 */
package com.welvovel.hellohi.funtion.ui.city

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.viewModelScope
import com.cloud.core.base.BaseAction
import com.cloud.core.base.BaseViewModel
import com.cloud.core.base.BaseViewState
import com.welvovel.hellohi.funtion.ui.city.CityViewModel.ViewState
import com.welvovel.hellohi.funtion.ui.city.CityViewModel.Action
import com.welvovel.hellohi.funtion.data.bean.AgainLocationBean
import com.welvovel.hellohi.funtion.data.bean.CityBean
import com.welvovel.hellohi.funtion.data.bean.CityHotBean
import com.welvovel.hellohi.funtion.data.bean.MainCityBean
import com.welvovel.hellohi.funtion.data.bean.ViewerInfo
import com.welvovel.hellohi.funtion.data.enums.UiState
import com.welvovel.hellohi.funtion.data.repository.ApiRepository
import com.welvovel.hellohi.funtion.data.request.AgainLocationNeedBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class CityViewModel @Inject constructor(
    private val apiRepository: ApiRepository
) : BaseViewModel<ViewState, Action>(ViewState()) {

    /**
     * The defaults are state LoadEnd with no city, hot-city or relocation data, which is what the
     * screen holds before the first action is reduced.
     */
    data class ViewState(
        val state: UiState = UiState.LoadEnd,
        val cityData: CityBean? = null,
        val cityHotData: CityHotBean? = null,
        val againLocation: AgainLocationBean? = null
    ) : BaseViewState


    sealed interface Action : BaseAction {
        class UiStateAction(val state: UiState) : Action
        /**
         * cityHotData is nullable, so a null hot-city result still lets the city list be shown.
         */
        class CityDataSuccessAction(val data: CityBean,val cityHotData: CityHotBean? = null) : Action
        class AgainLocationSuccessAction(val data: AgainLocationBean) : Action
    }

    /**
     * Reads the repository's flow on every access; the view model keeps no copy of its own.
     */
    val viewerInfo: StateFlow<ViewerInfo>
        get() = apiRepository.viewerInfo

    /**
     * A cold flow: the repository call runs each time the flow is collected, not when this method
     * is called, and it may emit null.
     */
    fun getUpdateCityData(id: String): Flow<MainCityBean?> =
        flow { emit(apiRepository.updateCityData(id)) }

    init {
        loadData()
    }

    override fun onLoadData() {
        viewModelScope.launch {
            val cityData = apiRepository.cityData()
            // A null city result skips the hot-city request and reports Error, leaving any earlier
            // data in the state.
            if (cityData != null) {
                val cityHotData = apiRepository.cityHotData()
                sendAction(Action.CityDataSuccessAction(cityData,cityHotData))
            } else {
                sendAction(Action.UiStateAction(UiState.Error))
            }
        }
    }


    /**
     * For example, UiStateAction(Error) after a success copies only the state field, so the
     * earlier cityData and cityHotData stay set.
     */
    override fun onReduceState(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.UiStateAction -> getState().copy(state = viewAction.state)
            is Action.CityDataSuccessAction -> getState().copy(
                state = UiState.LoadEnd,
                cityData = viewAction.data,
                cityHotData = viewAction.cityHotData
            )
            is Action.AgainLocationSuccessAction -> getState().copy(
                state = UiState.LoadEnd,
                againLocation = viewAction.data
            )
        }
    }

    fun getAgainData(againLocationNeedBean: AgainLocationNeedBean){
        viewModelScope.launch {
            val newCityData = apiRepository.againLocationData(againLocationNeedBean)
            // A failure here sets the same Error flag as city loading, so the state alone does not
            // show which request failed.
            if (newCityData!=null){
                sendAction(Action.AgainLocationSuccessAction(newCityData))
            }else{
                sendAction(Action.UiStateAction(UiState.Error))
            }
        }
    }
}
