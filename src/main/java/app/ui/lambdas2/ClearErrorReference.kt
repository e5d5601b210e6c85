/*
 * Each invocation calls q0 with null on the held view model.
 */
package app.ui.lambdas2

class ClearErrorReference(
    private val receiver: USBankAccountFormViewModel
) : Function0<Unit> {

    override operator fun invoke() {
        receiver.q0(null)
    }
}
