package app.prebooking

public suspend fun updateFareContinuation(vm: EditPrebookingViewModel) {
    // Only forwards to updateFare on the given view model; it adds no work of its own.
    vm.updateFare()
}
