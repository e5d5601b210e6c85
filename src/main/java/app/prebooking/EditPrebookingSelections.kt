package app.prebooking

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.booking.extras.ExtrasItemModel
import app.parcel.PaymentMethod2
import app.parcel.getDescription
import app.ui.components2.PrimaryButton
import app.coupon.model.PrimaryButtonModel

/**
 * The payment methods the edit screen offers: the booking's own method (no list of others reaches
 * the screen); a tap selects it.
 */
@Composable
fun PaymentMethodSelection(selectedPaymentMethod: PaymentMethod2, onPaymentMethodSelected: (PaymentMethod2) -> Unit) {
    val title = selectedPaymentMethod.getDescription(LocalContext.current, false).orEmpty()
    Text(text = title, modifier = Modifier.clickable { onPaymentMethodSelected(selectedPaymentMethod) })
}

/**
 * The offer's extras, each marked when the booking has it; a tap toggles one and Done closes the
 * selection.
 */
@Composable
fun ExtrasSelectionContent(
    extrasState: ExtrasViewState,
    onExtraSelected: (ExtrasItemModel) -> Unit,
    onVisibilityChanged: (Boolean) -> Unit,
) {
    val selected = extrasState.selectedExtrasForSelector.orEmpty().map { it.code }
    Column {
        extrasState.availableExtrasForSelector.forEach { extra ->
            val item = ExtrasItemModel(
                extra.displayName.orEmpty(), extra.code.orEmpty(), extra.price, null, extra.code in selected, true
            )
            Text(
                text = (if (item.isSelected) "✓ " else "") + item.displayName,
                modifier = Modifier.clickable { onExtraSelected(item) }
            )
        }
        PrimaryButton(model = PrimaryButtonModel(LocalContext.current.getString(android.R.string.ok), onClick = { onVisibilityChanged(false) }))
    }
}
