package app.prebooking

/**
 * Zero-argument callback chosen by kind: 0 edits the date, 1 navigates back, and any other kind
 * calls onBackPressed. The receiver must match its kind, or the cast throws.
 */
class PrebookingFunctionRef
constructor(
    private val kind: Int,
    private val receiver: Any
)
: kotlin.jvm.functions.Function0<kotlin.Unit>
{
    override operator fun invoke() {
when (kind) {
            0 -> (receiver as app.prebooking.EditPrebookingViewModel).requestEditDate()
            1 -> (receiver as navigation.PrebookingNavigator).onBack()
            else -> (receiver as app.navigation2.BookingScreen).onBackPressed()
        }    }
}
