package app.prebooking

public suspend fun updateFareContinuation(vm: EditPrebookingViewModel) {
    // Only forwards to fetchPriceUpdate on the given view model; it adds no work of its own.
    vm.fetchPriceUpdate()
}
