package app.prebooking

/**
 * Kind 0 edits the date, and any other kind navigates back. The receiver must match its kind, or
 * the cast throws.
 */
class EditPrebookingFunctionRef
constructor(
    private val kind: Int,
    private val receiver: Any
)
: kotlin.jvm.functions.Function0<kotlin.Unit>
{
    /** The bound-reference form the modules call: the receiver and, last, the kind. */
    constructor(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) : this(kind, receiver)

    override operator fun invoke() {
when (kind) {
            0 -> (receiver as app.prebooking.EditPrebookingViewModel).requestEditDate()
            else -> (receiver as navigation.PrebookingNavigator).onBack()
        }    }
}
