/*
 * Builds a callback that fires a PaymentMethodItemModel's long-press handler, if it has one; any
 * other item type fails the cast.
 */
package app.paymentmethodlist

internal fun PaymentMethodItemClickAction(item: ComposableUtils): () -> Unit = { (item as PaymentMethodItemModel).cellModel.onLongPress?.invoke() }
