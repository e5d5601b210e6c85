/*
 * Screen state holding the rendered list items and the card-entry dialog state, both empty by
 * default.
 */
package app.paymentmethodlist

data class PaymentMethodsListViewState(
    val paymentMethodList: List<ComposableUtils> = emptyList(),
    val tormenixAddCardModel: TormenixAddCardModel = TormenixAddCardModel(),
)
