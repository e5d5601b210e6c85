// Stand-in for the card processor's payment sheet (Stripe's SDK, not rebuilt), with the called
// members only. No sheet is shown: presenting a card setup answers at once, Canceled unless a test
// has called CardProcessorStandIn.approve(), then Completed. The setup's secret is kept in
// CardProcessorStandIn.setupSecrets; the processor's side of the setup (the card it saves) is the
// test's own call to the backend replacement.
package com.stripe.android.paymentsheet

import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.stripe.android.CardProcessorStandIn

class PaymentSheet(private val callback: PaymentSheetResultCallback) {

    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration? = null) {
        CardProcessorStandIn.setupSecrets += setupIntentClientSecret
        callback.onPaymentSheetResult(
            if (CardProcessorStandIn.approves) PaymentSheetResult.Completed else PaymentSheetResult.Canceled
        )
    }

    class Configuration(
        val merchantDisplayName: String,
        val appearance: Appearance = Appearance(),
    )

    class Appearance(
        val colorsLight: Colors? = null,
        val typography: Typography = Typography.default,
        val primaryButton: PrimaryButton = PrimaryButton(),
    )

    class Colors(
        val primary: Color,
        val surface: Color,
        val component: Color,
        val componentBorder: Color,
        val componentDivider: Color,
        val onComponent: Color,
        val subtitle: Color,
        val placeholderText: Color,
        val onSurface: Color,
        val appBarIcon: Color,
        val error: Color,
    ) {
        /** The callers' compiled form passes some colours packed as longs. */
        constructor(
            primary: Number, surface: Number, component: Number, componentBorder: Number, componentDivider: Number,
            onComponent: Number, subtitle: Number, placeholderText: Number, onSurface: Number, appBarIcon: Number,
            error: Number,
        ) : this(
            Color(primary.toLong()), Color(surface.toLong()), Color(component.toLong()), Color(componentBorder.toLong()),
            Color(componentDivider.toLong()), Color(onComponent.toLong()), Color(subtitle.toLong()),
            Color(placeholderText.toLong()), Color(onSurface.toLong()), Color(appBarIcon.toLong()), Color(error.toLong()),
        )
    }

    class Typography(val sizeScaleFactor: Float, @FontRes val fontResId: Int?) {
        companion object {
            val default = Typography(1.0f, null)
        }
    }

    class PrimaryButton(val shape: PrimaryButtonShape = PrimaryButtonShape())

    class PrimaryButtonShape(val cornerRadiusDp: Float? = null)
}

/** The card processor's answer to a payment sheet. */
sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()
    object Canceled : PaymentSheetResult()
    class Failed(val error: Throwable) : PaymentSheetResult()
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

@Composable
fun rememberPaymentSheet(paymentResultCallback: PaymentSheetResultCallback): PaymentSheet =
    remember(paymentResultCallback) { PaymentSheet(paymentResultCallback) }
