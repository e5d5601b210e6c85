/*
 * Function object that asks the view model to show its cancel dialog.
 */
package app.prebooking

class SetPaymentSelectorVisibleReference(private val viewModel: EditPrebookingViewModel) : 
    Function0<Unit> {
    override fun invoke() {
        viewModel.showCancelDialog(true)
    }
}
