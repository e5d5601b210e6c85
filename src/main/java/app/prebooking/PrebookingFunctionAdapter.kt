/*
 * Picks an action by functionId: 0 cancels through the screen callbacks, 1 navigates back, and any
 * other value dismisses the view model.
 */
package app.prebooking

class PrebookingFunctionAdapter(
    private val functionId: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (functionId) {
            0 -> (target as PrebookingScreenCallbacks).onCancel()
            1 -> (target as navigation.PrebookingNavigator).onBack()
            else -> (target as PreBookingViewModel).requestDismiss()
        }
    }
}
