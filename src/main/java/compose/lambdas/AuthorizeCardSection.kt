package compose.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.coupon.model.PrimaryButtonModel
import app.ui.components2.LoadingBox
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton

/**
 * The payment authorisation sheet asking for the card: authorise it, or cancel the booking. Both
 * buttons show progress while the sheet loads.
 */
@Composable
fun AuthorizeCardSection(onEditDetails: () -> Unit, onCancelBooking: () -> Unit, isLoading: Boolean) {
    Column {
        Text(stringResource(R.string.prebooking_authorize_card_message))
        PrimaryButton(model = PrimaryButtonModel(stringResource(R.string.prebooking_authorize_card), isLoading = isLoading, onClick = onEditDetails))
        SecondaryButton(model = PrimaryButtonModel(stringResource(R.string.prebooking_cancel_booking), isLoading = isLoading, onClick = onCancelBooking))
    }
}

/** The sheet while a payment is authorised or a booking cancelled. */
@Composable
fun AuthorizingSection() {
    Column {
        Text(stringResource(R.string.prebooking_authorizing))
        LoadingBox()
    }
}

/** The sheet once the payment session has expired. */
@Composable
fun SessionExpiredSection() {
    Text(stringResource(R.string.prebooking_session_expired))
}
