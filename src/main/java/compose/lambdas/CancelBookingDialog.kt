package compose.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.coupon.model.PrimaryButtonModel
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton

/** A title and body explaining why the booking may be cancelled, with cancel and close buttons. */
@Composable
fun CancelBookingDialog(title: String, body: String, onCancelBooking: () -> Unit, onDismiss: () -> Unit) {
    Column {
        Text(title)
        Text(body)
        PrimaryButton(model = PrimaryButtonModel(stringResource(R.string.prebooking_cancel_booking), onClick = onCancelBooking))
        SecondaryButton(model = PrimaryButtonModel(stringResource(R.string.close), onClick = onDismiss))
    }
}
