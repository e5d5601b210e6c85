// Stand-in for the card processor's payment sheet (Stripe's SDK, not rebuilt), with the called
// members only. No sheet is shown: presenting a card setup answers at once, Canceled unless a test
// has called CardProcessorStandIn.approve() and typed a card (CardProcessorStandIn.enterCard). Then
// the sheet confirms the setup with that card at the processor's API (CardProcessorStandIn.address,
// served on this machine by the backend replacement, which saves the card to the passenger's payment
// methods) and answers Completed, or Failed with the processor's refusal.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.stripe.android.CardProcessorStandIn
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class PaymentSheet(private val callback: PaymentSheetResultCallback) {

    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration? = null) {
        val card = CardProcessorStandIn.card
        if (!CardProcessorStandIn.approves || card == null) return callback.onPaymentSheetResult(PaymentSheetResult.Canceled)
        // The processor's confirmation of the setup, off the main thread; its answer comes back on it.
        val main = Handler(Looper.getMainLooper())
        Thread {
            val result = try {
                val id = setupIntentClientSecret.substringBefore("_secret_")
                val form = FormBody.Builder().add("client_secret", setupIntentClientSecret)
                    .add("payment_method_data[type]", "card").add("payment_method_data[card][number]", card).build()
                val request = Request.Builder().url(CardProcessorStandIn.address.trimEnd('/') + "/v1/setup_intents/$id/confirm").post(form).build()
                OkHttpClient().newCall(request).execute().use {
                    if (it.isSuccessful) PaymentSheetResult.Completed
                    else PaymentSheetResult.Failed(IOException("Setup refused: " + it.code + " " + it.body?.string()))
                }
            } catch (e: IOException) {
                PaymentSheetResult.Failed(e)
            }
            main.post { callback.onPaymentSheetResult(result) }
        }.start()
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
