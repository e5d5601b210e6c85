package compose.lambdas

import androidx.compose.runtime.Composer
import app.R
import androidx.compose.ui.res.stringResource

/**
 * The preview of the cancel-booking dialog, restarted by SimpleContentLambda:
 * the dialog as the booking sheet shows it when a reservation would be lost, with
 * buttons that do nothing.
 */
fun CancelBookingPreview(changed: Int, composer: Composer) {
    composer.startRestartGroup(-1_203_917_461)
    CancelBookingDialog(
        title = stringResource(R.string.post_booking_lose_reserve_title),
        body = stringResource(R.string.post_booking_lose_reserve_message),
        onCancelBooking = {},
        onDismiss = {}
    )
    composer.endRestartGroup()?.updateScope(SimpleContentLambda(changed) as (Composer, Int) -> Unit)
}
