/*
 * Invoking calls a method chosen by kind on the receiver: 0 edits the date, 1 navigates back, and
 * any other kind is a booking screen's back press.
 */
package app.prebooking

class PrebookingFunctionRef
constructor(
    private val kind: Int,
    private val receiver: Any
)
: kotlin.jvm.functions.Function0<kotlin.Unit>
{
    /** The bound-reference form the modules call: the receiver and, last, the kind. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(kind, receiver)

    override operator fun invoke() {
// A receiver that is not of the type its kind expects fails the cast and throws.
when (kind) {
            0 -> (receiver as app.prebooking.EditPrebookingViewModel).requestEditDate()
            1 -> (receiver as navigation.PrebookingNavigator).onBack()
            else -> (receiver as app.navigation2.BookingScreen).onBackPressed()
        }    }
}
