/*
 * Screen view state with two flags, starting as loading with no error.
 */
package com.welvovel.weskit.ui.app

import com.cloud.core.base.BaseViewState

data class UiState(
    val isLoading: Boolean = true,
    val isError: Boolean = false
) : BaseViewState
