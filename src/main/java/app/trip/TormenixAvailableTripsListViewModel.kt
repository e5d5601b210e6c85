/*
 * Loads available trips for a query into a StateFlow that the list screen collects.
 * fetchAvailableTrips sets Loading at once, then a viewModelScope coroutine asks the use case's
 * repository for trips. It replaces the state with Loaded plus mapped rows, or with Error. The
 * selection, confirm and dismiss handlers accept the screen's values and callbacks.
 */
package app.trip

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment3.LoadingState
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import app.usecase.AvailableTripsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TormenixAvailableTripsListViewModel(
    private val tripRepository: AvailableTripsUseCase
) : ViewModel() {
    /**
     * update applies each copy atomically, so concurrent writers do not overwrite each other's
     * fields.
     */
    val uiState = MutableStateFlow(TormenixAvailableTripsListScreenState())

    var pickupAddress: String? = null
    var dropoffAddress: String? = null
    var destinationLabel: String? = null

    fun fetchAvailableTrips(
        query: String
    ) {
        // Loading is set before launching, so a refetch after an error shows the loading state
        // again immediately.
        uiState.update {
            it.copy(
                loadingState = LoadingState.Loading
            )
        }
        // The coroutine is cancelled when the view model is cleared, so a result that arrives
        // after that is never applied.
        viewModelScope.launch {
            when (val result = tripRepository.repository.getAvailableTrips(query)) {
                is SuccessResult -> uiState.update {
                    // isOkButtonEnabled is kept as it was. In each row the sixth argument is
                    // always false, and the seventh is true only when availableSeatsAmount is
                    // above zero, e.g. 0 seats gives false and 3 gives true.
                    it.copy(
                        loadingState = LoadingState.Loaded,
                        tripList = result.data.map { tormenixTripType ->
                            TormenixTripTypeItemModel(
                                tormenixTripType.id,
                                tormenixTripType.availableSeatsAmount,
                                tormenixTripType.name,
                                tormenixTripType.price,
                                tormenixTripType.totalSeatsAmount,
                                false,
                                tormenixTripType.availableSeatsAmount > 0
                            )
                        }
                    )
                }
                is ErrorResult -> uiState.update {
                    // Only loadingState changes here, so any earlier tripList stays in state,
                    // though the screen draws it only when Loaded.
                    it.copy(
                        loadingState = LoadingState.Error
                    )
                }
            }
        }
    }

    fun onItemSelected(
        tripId: String,
        totalSeats: String,
        remSeats: String
    ) {
    }

    fun onConfirm(
        onTripSelected: (String, String, String) -> Unit
    ) {
    }

    fun onDismiss(
        onDismiss: () -> Unit
    ) {
    }
}
