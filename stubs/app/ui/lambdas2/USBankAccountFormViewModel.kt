/*
 * Stand-in for the card processor's (Stripe's) bank account form view model, in the package the
 * bank account form's lambdas name it from, with the member they call: [q0] sets the form's error
 * message (null clears it), which [error] holds.
 */
package app.ui.lambdas2

import kotlinx.coroutines.flow.MutableStateFlow

class USBankAccountFormViewModel {
    val error = MutableStateFlow<Any?>(null)

    fun q0(message: Any?) {
        error.value = message
    }
}
