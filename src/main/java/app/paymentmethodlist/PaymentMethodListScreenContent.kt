/*
 * Builds the screen composable from the fragment's view model, which is read when the lambda runs.
 */
package app.paymentmethodlist

import androidx.compose.runtime.Composable

internal fun paymentMethodsListScreen(fragment: PaymentMethodListFragment<*>): @Composable () -> Unit = {
    PaymentMethodsListScreen(fragment.viewModel)
}
