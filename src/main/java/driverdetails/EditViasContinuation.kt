package driverdetails

suspend fun DriverDetailsViewModel.editVias() {
    // Without a booking id there is no ride to edit.
    goToViaEditing(booking?.bookingId ?: return)
}
