/*
 * Wraps the payment methods section in a composable lambda, capturing the list and the
 * card-addition flag.
 */
package app.paymentmethodlist

import androidx.compose.runtime.Composable

internal fun paymentMethodsListContent(
    paymentMethodList: List<ComposableUtils>,
    isCardAdditionEnabled: Boolean,
): @Composable () -> Unit = {
    paymentMethodsSection(paymentMethodList, isCardAdditionEnabled)
}
