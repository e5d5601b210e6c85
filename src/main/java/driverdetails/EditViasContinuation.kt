package driverdetails

suspend fun DriverDetailsViewModel.editVias() {
    // A null booking passes a null id through to loadVias.
    uiMapper.loadVias(booking?.bookingId)
}
