package paymentitems

import androidx.compose.runtime.State

/** A row of the payment options list; a selectable row holds whether it is selected. */
sealed class PaymentOptionItem {

    class SelectableItem(@JvmField val selected: State<Boolean>) : PaymentOptionItem()
}
