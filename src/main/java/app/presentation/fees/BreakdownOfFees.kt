package app.presentation.fees

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.fee.FeeMessage
import app.ui.components2.PaymentDetailModel

/**
 * The finished ride's payment rows (each label with its amount), then what each fee is: nothing
 * shows for a list not loaded yet.
 */
@Composable
fun BreakdownOfFees(details: List<PaymentDetailModel>?, fees: List<FeeMessage>?) {
    Column(modifier = Modifier.fillMaxWidth()) {
        details?.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = row.name)
                Text(text = row.value)
            }
        }
        fees?.forEach { fee ->
            Text(text = fee.title)
            Text(text = fee.description)
        }
    }
}
