/*
 * A no-argument function object that asks the view model to save.
 */
package app.prebooking

class EditPrebookingPaymentRef
constructor(
    private val viewModel: app.prebooking.EditPrebookingViewModel
)
: kotlin.jvm.functions.Function0<kotlin.Unit>
{
    override operator fun invoke() {
viewModel.requestSave()    }
}
