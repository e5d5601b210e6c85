/*
 * Hands a FieldValueCollector to the c call reached through viewModel.z.g.c.g. The collector
 * forwards each non-null string it receives to viewModel.w.i.q and drops nulls.
 */
package app.ui.lambdas2

import Jm.g_2

class ObserveFieldsCoroutine(
    val viewModel: USBankAccountFormViewModel
) {

    suspend fun invokeSuspend() {
        viewModel.z.g.c.g.c(FieldValueCollector(viewModel))
    }

    class FieldValueCollector(
        val viewModel: USBankAccountFormViewModel
    ) : g_2<String?> {

        override suspend fun a(value: String?) {
            if (value != null) {
                viewModel.w.i.q(value)
            }
        }
    }
}
