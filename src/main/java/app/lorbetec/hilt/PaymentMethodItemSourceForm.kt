package app.lorbetec.hilt

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.paymentmethodlist.PaymentMethodItemModel

/**
 * A payment method's row in the source form the prebooking edit screen calls: the cell's leading
 * icon and title; a tap calls the cell's onClick when it has one.
 */
@Composable
fun PaymentMethodItem(modifier: Modifier, paymentMethodItemModel: PaymentMethodItemModel) {
    val cell = paymentMethodItemModel.cellModel
    val onClick = cell.onClick
    Row(if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        cell.startIcon?.let { Icon(painterResource(it.resourceId), it.contentDescription) }
        Text(text = cell.title.orEmpty())
    }
}
