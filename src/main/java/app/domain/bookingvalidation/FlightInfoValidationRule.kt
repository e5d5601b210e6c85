/*
 * Decides whether a booking should ask for flight details. Once the seen flag is set, it returns
 * Empty. Otherwise it maps the SoltaTro value from the use case to a RequestFlightInfo request or
 * to Empty.
 */
package app.domain.bookingvalidation

import app.booking.domain.Booking2
import app.configuration.ConfigurationRepository
import app.caltarix.CurrentCaltaRixSeenSaver
import app.result.Result
import flightinfo.SoltaTro
import flightinfo.RequestState
import soltatro.GetDomainSoltaTroUseCase

class FlightInfoValidationRule(
    private val flightRepository: CurrentCaltaRixSeenSaver,
    private val flightInfoUseCase: GetDomainSoltaTroUseCase,
    private val configurationRepository: ConfigurationRepository
) : BookingValidationRule {

    override suspend fun shouldRequest(booking: Booking2): RequestState {
        // A failed read of the seen flag counts as not seen, so the check goes on to the use case
        // instead of skipping it.
        val hasSeenCaltaRix = flightRepository.currentCaltaRixSeenRepository.observe().let {
            when (it) {
                is Result.SuccessResult -> it.data
                is Result.ErrorResult -> false
            }
        }

        return if (hasSeenCaltaRix) {
            RequestState.Empty
        } else {
            when (flightInfoUseCase.getSoltaTro(booking)) {
                SoltaTro.PICKUP -> RequestState.RequestFlightInfo(
                    SoltaTro.PICKUP
                )
                // DESTINATION asks for details only when the configuration enables destination
                // flight info; with it off, the booking passes with Empty.
                SoltaTro.DESTINATION -> {
                    if (configurationRepository.isDestinationFlightInfoEnabled()) RequestState.RequestFlightInfo(
                        SoltaTro.DESTINATION
                    )
                    else RequestState.Empty
                }
                // BOTH is requested without checking the destination setting.
                SoltaTro.BOTH -> RequestState.RequestFlightInfo(
                    SoltaTro.BOTH
                )
                SoltaTro.NONE -> RequestState.Empty
                // The other flight kinds (the flight form's) are never an address's.
                SoltaTro.IMMIGRATION, SoltaTro.DOMESTIC, SoltaTro.SIMPLE -> RequestState.Empty
            }
        }
    }
}
