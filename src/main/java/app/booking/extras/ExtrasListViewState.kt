/*
 * Screen state; by default it is loaded, with no extras and an empty fare estimate.
 */
package app.booking.extras

import app.payment3.LoadingState

data class ExtrasListViewState(
    val loadingState: LoadingState = LoadingState.Loaded,
    val extras: List<ExtrasItemModel> = emptyList(),
    val isFareLoading: Boolean = false,
    val fareEstimate: String = ""
)
