// Needed to reach the kotlinx.coroutines internals used by resumeUnconfined.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.domain

import android.app.Application
import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.channel.group.GroupChannel
import app.coupon.cell.ActionableTextModel
import app.core.FareDisplay
import app.drivernotfound.DriverNotFoundViewModel
import app.payment.PaymentMethodSaveConsentBehavior
import app.elnovia.TitleBarWithHighlight
import channel.ChannelSnapshot
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.withContinuationContext
import org.json.JSONObject

/**
 * Formats the address from its street, town and, when present, postcode.
 * @param application used to get the format strings.
 * @return the formatted address, or null when the street or the town is missing.
 */
fun BookingAddress.asFormattedAddress(application: Application): String? {
    if (street != null && town != null) {
        return if (postcode != null) {
            application.resources.getString(app.R.string.complete_address, street, town, postcode)
        } else {
            application.resources.getString(app.R.string.or_two_strings, street, town)
        }
    }
    return null
}

/**
 * Clamps each axis on its own to the rect's edges: Offset(-5f, 50f) in Rect(0f, 0f, 100f, 40f)
 * gives Offset(0f, 40f).
 */
internal fun Offset.coerceOffsetIn(bound: Rect): Offset {
    val x = if (x < bound.left) bound.left else if (x > bound.right) bound.right else x
    val y = if (y < bound.top) bound.top else if (y > bound.bottom) bound.bottom else y
    return Offset(x, y)
}

/**
 * Decides whether the save-consent checkbox applies. Disabled gives false and Default gives
 * showCheckbox. Conditional gives false for a SetupIntent, and also for a PaymentIntent that
 * already requests future usage; any other PaymentIntent gives showCheckbox. code picks the entry
 * in the intent's payment method options JSON.
 */
fun isSaveConsentRequired(
    code: String,
    paymentMethodSaveConsentBehavior: PaymentMethodSaveConsentBehavior,
    intent: StripeIntent,
    showCheckbox: Boolean,
): Boolean {
    return when (paymentMethodSaveConsentBehavior) {
        is PaymentMethodSaveConsentBehavior.Disabled -> false
        is PaymentMethodSaveConsentBehavior.Default -> showCheckbox
        is PaymentMethodSaveConsentBehavior.Conditional -> {
            when (intent) {
                is PaymentIntent -> {
                    val includesSetupFutureUsage =
                        when (intent.setupFutureUsage) {
                            StripeIntent.Usage.OffSession,
                            StripeIntent.Usage.OnSession -> true
                            // With no usage or one-time usage, the options JSON can still set it
                            // per method. For {"card":{"setup_future_usage":"off_session"}} and
                            // code "card" this is true. Missing JSON or a missing key gives false
                            // through == true. JSONObject throws on malformed JSON.
                            null,
                            StripeIntent.Usage.OneTime -> {
                                intent.paymentMethodOptionsJsonString?.let { optionsJson ->
                                    val paymentIntentOptionsJson = JSONObject(optionsJson)
                                    paymentIntentOptionsJson
                                        .optJSONObject(code)
                                        ?.has("setup_future_usage")
                                } == true
                            }
                        }

                    when (includesSetupFutureUsage) {
                        true -> false
                        false -> showCheckbox
                    }
                }
                is SetupIntent -> false
            }
        }
    }
}

/**
 * Kotlin resolves a member before an extension, so this call reaches Bundle's own putSize.
 */
fun Bundle.putSize(key: String?, size: Size?) {
    putSize(key, size)
}

/**
 * Like putSize above, this resolves to Bundle's member putSizeF.
 */
fun Bundle.putSizeF(key: String?, sizeF: SizeF?) {
    putSizeF(key, sizeF)
}

/**
 * True only for exactly 19 characters that are all digits, so 18 digits or a space anywhere gives
 * false. isDigit also accepts non-ASCII digits.
 */
fun isValidNumber(number: String) =
    number.length == 19 && number.all { it.isDigit() }

/**
 * Resumes delegate with the task's result. takeState is read once and becomes a failure when
 * getExceptionalResult finds an exception, and a success otherwise. With useMode, delegate must be
 * a DispatchedContinuation, since the cast throws for anything else. Its inner continuation is
 * then resumed inside withContinuationContext using countOrElement. Without useMode, delegate is
 * resumed directly.
 */
internal fun <T> DispatchedTask<T>.resumeUnconfined(delegate: Continuation<T>, useMode: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result: Result<T> = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult(state))
    if (useMode) {
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        withContinuationContext(continuation, dispatched.countOrElement) {
            continuation.resumeWith(result)
        }
    } else {
        delegate.resumeWith(result)
    }
}

fun GroupChannel.convertToChannelRef(): ChannelSnapshot = ChannelSnapshot(this)
/**
 * Wraps each channel in a ChannelSnapshot in the same order; an empty list gives an empty
 * ArrayList.
 */
fun List<GroupChannel>.convertToChannelRefList(): ArrayList<ChannelSnapshot> =
    ArrayList(this.map { channel -> channel.convertToChannelRef() })
