/*
 * Invoking this function object calls requestSave on the view model it holds.
 */
package app.prebooking

class EditPrebookingPaymentRetryRef
constructor(
    private val viewModel: app.prebooking.EditPrebookingViewModel
)
: kotlin.jvm.functions.Function0<kotlin.Unit>
{
    override operator fun invoke() {
viewModel.requestSave()    }
}
