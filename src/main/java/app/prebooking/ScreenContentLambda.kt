/*
 * Callable wrapper that places the given state's booking details inside a full-size surface padded
 * by Dimen72; the screen uses it as the body under the header.
 */
package app.prebooking

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens

class ScreenContentLambda(private val bookingState: PrebookingPaymentAuthorizationScreenState) {
    @Composable
    operator fun invoke() {
        Surface(
            Modifier
                .fillMaxSize()
                .padding(Dimens.Dimen72)
        ) {
            BookingDetailsLambda(bookingState)()
        }
    }

}
