package app.prebooking

/**
 * functionId 0 calls the screen callbacks' back navigation. Any other value treats target as
 * the prebooking view model and dismisses it.
 */
class PrebookingDismissAdapter(
    private val functionId: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (functionId) {
            0 -> (target as PrebookingScreenCallbacks).onNavigateBack()
            else -> (target as PreBookingViewModel).requestDismiss()
        }
    }
}
