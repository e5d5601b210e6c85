/*
 * Adds one ItemCard per payment method to a lazy list. A card is marked selected when its id
 * equals the id of selectedItem.value, and select and remove go back to the caller.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal fun LazyListScope.PaymentMethodItemsContent(
    paymentMethods: List<SearchAddressViewModel>,
    selectable: Boolean,
    selectedItem: TipValueState,
    onSelect: (SearchAddressViewModel) -> Unit,
    onRemove: (SearchAddressViewModel) -> Unit
) {
    // Keying items by getId keeps each card's state with the right method when the list changes.
    // Compose does not allow duplicate keys, so ids must be unique.
    items(paymentMethods, key = { it.getId() }) { paymentMethod ->
            ItemCard(
                modifier = Modifier.testTag("wallet_screen_payment_methods_list"),
                item = paymentMethod,
                selectable = selectable,
                selected = selectedItem.value?.getId() == paymentMethod.getId(),
                onSelect = { onSelect(paymentMethod) },
                onRemove = {
                    onRemove(paymentMethod)
                }
            )
        }
}
