/*
 * Three UI states: loading, load finished, and error.
 */
package com.welvovel.hellohi.funtion.data.enums

enum class UiState {
    Loading,
    LoadEnd,
    Error,
}
