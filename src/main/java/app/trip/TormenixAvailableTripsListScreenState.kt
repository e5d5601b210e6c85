package app.trip

import app.payment3.LoadingState

/**
 * Immutable screen state whose defaults describe the first frame: still loading, no trips and the
 * OK button disabled.
 */
data class TormenixAvailableTripsListScreenState(
    val loadingState: LoadingState = LoadingState.Loading,
    val isOkButtonEnabled: Boolean = false,
    val tripList: List<TormenixTripTypeItemModel> = emptyList(),
)
