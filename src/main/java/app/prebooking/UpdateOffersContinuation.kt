package app.prebooking

public suspend fun updateOffersContinuation(vm: EditPrebookingViewModel) {
    // Only forwards to updateOffers on the given view model; it adds no work of its own.
    vm.updateOffers()
}
