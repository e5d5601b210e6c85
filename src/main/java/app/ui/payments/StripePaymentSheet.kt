/*
 * Compose entry point that builds a Stripe PaymentSheet styled with the passenger primary colour
 * and a merchant name from resources. It then presents the sheet with a setup intent whose client
 * secret comes from the suspend supplier. Results return to onPaymentSheetResult through
 * PaymentResultListener.
 */
package app.ui.payments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.rememberPaymentSheet
import app.theme.PassengerTheme
import t0.Y_2

@Composable
internal fun StripePaymentSheet(
    onPaymentSheetResult: (PaymentSheetResult) -> Unit,
    currentClientSecret: suspend () -> String
) {

    // Retrieve passenger colors
    val primaryColor = PassengerTheme.shapeDefault.current.primary

    // Alias merchant name
    val merchantName = stringResource(id = 2131951682)

    // The listener wraps the caller's lambda so that sheet results reach onPaymentSheetResult.
    val paymentSheet = rememberPaymentSheet(PaymentResultListener(onPaymentSheetResult))

    // Remembered without keys, so the colour and merchant name captured on first composition stay
    // fixed even if the theme or resources change later.
    val configuration = remember {
        PaymentSheet.Configuration(
            merchantDisplayName = merchantName,
            appearance = PaymentSheet.Appearance(
                colorsLight = PaymentSheet.Colors(
                    primaryColor,
                    Y_2.f,
                    Color(243, 248, 245),
                    Y_2.i,
                    Y_2.b,
                    Y_2.b,
                    Y_2.b,
                    Color(115, 117, 123),
                    Y_2.b,
                    Y_2.b,
                    Y_2.g
                ),
                typography = PaymentSheet.Typography(
                    PaymentSheet.Typography.default.sizeScaleFactor,
                    2131230721
                ),
                primaryButton = PaymentSheet.PrimaryButton(
                    shape = PaymentSheet.PrimaryButtonShape(20f)
                )
            )
        )
    }

    // Keyed on Unit, so the client secret is fetched and the sheet presented once per entry into
    // composition, not again on recomposition.
    LaunchedEffect(Unit) {
        // get setup stripe details
        val setupIntentClientSecret = currentClientSecret()
        paymentSheet.presentWithSetupIntent(setupIntentClientSecret, configuration)
    }

}
