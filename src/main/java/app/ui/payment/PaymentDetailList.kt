/*
 * Lays out a booking's fare details as full-width rows, then lists any notes below them as plain
 * text lines.
 */
package app.ui.payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.booking.payment.PaymentInfoItem
import app.ui.components2.PaymentDetailModel

/**
 * A booking's fare lines, each name beside its value (bold lines in bold), then its notes.
 */
@Composable
fun PaymentDetailList(details: List<PaymentDetailModel>, infoItems: List<PaymentInfoItem>?, composer: Composer, changed: Int) {
    Column(Modifier.fillMaxWidth()) {
        details.forEach { detail ->
            val weight = if (detail.bold) FontWeight.Bold else FontWeight.Normal
            // SpaceBetween pushes the name to the start of the full-width row and the value to its
            // end, and the weight applies to both.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = detail.name, fontWeight = weight)
                Text(text = detail.value, fontWeight = weight)
            }
        }
        // Null or empty notes add nothing, which leaves only the detail rows.
        infoItems?.forEach { Text(text = it.text) }
    }
}
