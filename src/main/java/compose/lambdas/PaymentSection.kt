package compose.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.coupon.model.PrimaryButtonModel
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton

/**
 * The sheet after an authorisation answer: other payment options (when declined) or closing the
 * sheet (when authorised), and cancelling the booking.
 */
@Composable
fun PaymentSection(
    onPaymentOptions: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onCancelBooking: () -> Unit,
    isLoading: Boolean,
) {
    Column {
        onPaymentOptions?.let {
            PrimaryButton(model = PrimaryButtonModel(stringResource(R.string.payment_options), isLoading = isLoading, onClick = it))
        }
        onDismiss?.let {
            PrimaryButton(model = PrimaryButtonModel(stringResource(R.string.close), isLoading = isLoading, onClick = it))
        }
        SecondaryButton(model = PrimaryButtonModel(stringResource(R.string.prebooking_cancel_booking), isLoading = isLoading, onClick = onCancelBooking))
    }
}
