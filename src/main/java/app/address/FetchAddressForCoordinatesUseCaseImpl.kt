package app.address

import address.network.AddressNetworkDataSource
import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import error.AppError
import java.util.Locale

class FetchAddressForCoordinatesUseCaseImpl internal constructor(
    private val geocoder: AddressNetworkDataSource
) {
    suspend fun fetchAddress(latitude: Double, longitude: Double): Result<DomainAddress> {
        // Asks for at most one result in the device's current language; any source error collapses
        // to a generic "no address" error, so callers never see the underlying cause.
        return geocoder.fetchAddresses(Locale.getDefault().language, latitude, longitude, 1).let { result ->
            when (result) {
                is Result.ErrorResult -> Result.ErrorResult(AppError("no address - error"))
                is Result.SuccessResult -> result.data.suggestions.firstOrNull()?.let { Result.SuccessResult(it) }
                        ?: Result.ErrorResult(AppError("no address - empty list"))
            }
        }
    }


}
