package app.prebooking

public suspend fun updateOffersContinuation(vm: EditPrebookingViewModel) {
    // Only forwards to fetchVehicleOptions on the given view model; it adds no work of its own.
    vm.fetchVehicleOptions()
}
