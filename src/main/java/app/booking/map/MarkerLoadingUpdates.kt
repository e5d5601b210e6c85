package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import mapmodels.AddressMapMarkerModel
import mapmodels.MapMarkerChipEtaModel

/** The pickup is in coverage (FetchCoverageCoroutine): the pickup marker stops loading. */
class OnLoadingDismissed : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(marker: AddressMapMarkerModel) = marker.copy(isLoading = false)
}

/**
 * The pickup is out of coverage (FetchCoverageCoroutine): the pickup marker of [viewModel]'s screen
 * stops loading, its ETA chip hidden, holding [eta].
 */
class OnLoadingFailed(val viewModel: BookingViewModel, val eta: Int) : (AddressMapMarkerModel) -> AddressMapMarkerModel {
    override fun invoke(marker: AddressMapMarkerModel) = marker.copy(isLoading = false, chip = MapMarkerChipEtaModel(false, eta))
}

/**
 * The pickup's ETA job ended (FetchEtaCoroutine, the view model's initial job): the pickup marker
 * shows the ETA it left in the pending request id, none when it failed.
 */
class OnJobCompleted(val viewModel: BookingViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val eta = viewModel.pendingRequestId
        viewModel.updateLoadingState(null) { it.copy(chip = MapMarkerChipEtaModel(eta != null, eta)) }
    }
}
