/*
 * Reads the booking held in memory and, only while it is not yet placed, builds two UI models from
 * its driver and vehicle. One is a header with title, driver picture and a styled driver/vehicle
 * line, and the other is a bottom-sheet model. A placed or missing booking instead posts a generic
 * error dialog.
 */
package app.checkout

import app.booking.domain.formatAddressLine
import app.booking.state.BookingState
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.driver.DriverVehicleInfoModel
import app.ui.common.PropertyModel
import app.ui.strings.boldPrefix
import com.belronex.passengerapp.R
import app.resources.resolveString as getString
import app.resources.formatString as getString

suspend fun PairingFinalizationViewModelImpl.fetchCurrentBooking() {
    when (val result = bookingRepository.getCurrentBookingFromMemory()) {
        is BookingState.NotPlaced -> {
            result.domainBooking.let { booking ->
                booking.driver.let { driver ->
                    booking.vehicle.let { vehicle ->
                        val line1 = getString(R.string.pm_pairing_title)

                        // Null when the booking has no vehicle, so line2 then falls back to the
                        // bold driver name alone, or stays null without a driver name.
                        val vehicleInfo: String? = vehicle?.let {
                            it.formatAddressLine(context)
                        }

                        // Driver name in bold, followed by the vehicle description when there is one
                        var line2: CharSequence? = vehicleInfo
                        driver?.name?.let { driverName ->
                            line2 = if (vehicleInfo != null) {
                                // boldPrefix receives driverName.length as the span length, so a
                                // 4-character name gives a 4-character bold prefix of the
                                // formatted text.
                                boldPrefix(driverName.length, getString(R.string.pm_pairing_your_driver, driverName, vehicleInfo))
                            } else {
                                boldPrefix(driverName.length, driverName)
                            }
                        }

                        uiState.postValue(
                                PairingDriverDetailsModel(
                                        imageUrl = driver?.pictureUrl,
                                        line1 = line1,
                                        line2 = line2))

                        val plate = vehicle?.plate
                        val registrationPlate = vehicle?.licenceRegistration
                        // driverId is filled from the driver's id. Each PropertyModel's second
                        // argument is false for a null or empty value, so a plate of "" gives
                        // false.
                        val driverName = driver?.id
                        val vehicleReference = vehicle?.reference
                        bottomSheetState.postValue(
                                DriverVehicleInfoModel(
                                        reference = PropertyModel(vehicleReference, !vehicleReference.isNullOrEmpty()),
                                        driverId = PropertyModel(driverName, !driverName.isNullOrEmpty()),
                                        plate = PropertyModel(plate, !plate.isNullOrEmpty()),
                                        registrationPlate = PropertyModel(registrationPlate, !registrationPlate.isNullOrEmpty())))
                    }
                }
            }
        }
        is BookingState.Placed,
        is BookingState.NotFound -> {
            // Placed and not-found states share this same generic error dialog, whose dismissal
            // goes through dismissReference.
            messageEvents.postValue(Event(GenericDialogErrorEvent(onDismiss = dismissReference)))
        }
    }
}
