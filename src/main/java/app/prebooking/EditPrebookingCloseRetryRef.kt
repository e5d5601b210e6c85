/*
 * Invoking this function object shows the date picker of the view model it holds.
 */
package app.prebooking

class EditPrebookingCloseRetryRef
constructor(
    private val viewModel: app.prebooking.EditPrebookingViewModel
)
: kotlin.jvm.functions.Function0<kotlin.Unit>
{
    override operator fun invoke() {
viewModel.showDatePicker()    }
}
