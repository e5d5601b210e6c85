/*
 * Reports whether an address has the "airport" type, and returns an error Result only when the
 * address is null; a null types list counts as not an airport.
 */
package app.booking.address

import app.result.Result
import com.belronex.core.domain.model.address.DomainAddress
import error.AppError

class AirportAddressChecker {
    fun checkAirport(address: DomainAddress?): Result<Boolean> {
        return if (address == null) {
            Result.ErrorResult(AppError("Invalid address passed"))
        } else {
            Result.SuccessResult(address.types?.contains("airport") == true)
        }
    }
}
