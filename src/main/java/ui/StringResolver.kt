/*
 * Gathers UI helpers on one object: string and plural lookup through the app's Application, bold
 * spans, dp-to-pixel conversion, drawables from the current activity, fare labels, payment icons
 * and a nav controller lookup. getString and resolve are static entry points that delegate to the
 * view-model extensions getStringFromOwner and getFormattedString.
 */
package ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.appcompat.app.AppCompatActivity
import app.ui.common.BaseViewModel
import app.fare2.Fare
import app.fare2.FareType
import app.parcel.ApplePayMethod
import app.parcel.BusinessSolutionPaymentMethod
import app.parcel.CardMethod
import app.parcel.CashMethod
import app.parcel.GooglePayMethod
import app.parcel.PaymentMethod2
import com.belronex.core.domain.model.payment.paymentMethods.CreditCardBrand
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R

object StringResolver {

    /**
     * Bolds characters 0 until boldLength, and a boldLength beyond text.length makes setSpan
     * throw. For "Fare: 12" with 5, "Fare:" is bold, and the inclusive flags make text typed at
     * either edge bold too.
     */
    fun makeBoldSpannable(boldLength: Int, text: String): SpannableStringBuilder = SpannableStringBuilder(text)
        .apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                boldLength,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

    /**
     * Uses the system display density and truncates, so 3 dp at density 2.625 is 7.875, giving 7.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Resolves against the current activity, not the application, and yields null when there is
     * none.
     */
    fun AndroidViewModel.getContextDrawable(@DrawableRes drawableRes: Int): Drawable? =
        getApplication<PassengerAppApplication>()
            .contextProvider
            .getCurrentActivity()
            ?.let { context ->
                ContextCompat.getDrawable(context, drawableRes)
            }

    /**
     * A null fare, or any other type, gives null rather than a label.
     */
    fun Context.getLabelForType(fare: Fare?) = when (fare?.type) {
        FareType.Standard -> getString(R.string.fare_type_standard_label)
        FareType.FlatRate -> getString(R.string.fare_type_flat_rate_label)
        FareType.SmartMeter -> getString(R.string.fare_type_smart_meter_label)
        else -> null
    }

    /**
     * quantity only picks the plural form and is not inserted into the text unless it is also
     * passed in formatArgs.
     */
    fun BaseViewModel.getQuantityText(
        quantity: Int,
        vararg formatArgs: String,
    ): String {
        // Plurals resource
        val quantityString = getApplication<PassengerAppApplication>()
            .resources
            .getQuantityString(2131820545, quantity, *formatArgs)

        // The string is already formatted by getQuantityString.
        return quantityString
    }


    fun AndroidViewModel.getStringFromOwner(stringRef: Int): String =
        getApplication<PassengerAppApplication>().getString(stringRef)

    /**
     * String.format here uses the default locale.
     */
    fun AndroidViewModel.getFormattedString(
        @StringRes id: Int,
        vararg formatArgs: String,
    ): String = String.format(getStringFromOwner(id), *formatArgs)

    /** A string of the app for a view model. */
    @JvmStatic
    fun getString(owner: AndroidViewModel, @StringRes id: Int): String = owner.getStringFromOwner(id)

    /** A string of the app for a view model, formatted with the given arguments. */
    @JvmStatic
    fun resolve(owner: AndroidViewModel, @StringRes id: Int, vararg formatArgs: String): String =
        owner.getFormattedString(id, *formatArgs)


    /**
     * The first matching branch wins, so DomainCard is tested before the payment-method types, and
     * a null receiver falls through to the generic card icon.
     */
    fun PaymentMethod2?.getCardBrandIcon() =
        when (this) {
            is DomainCard -> {
                // Unknown and unlisted brands fall back to the generic card icon.
                when (this.brand) {
                    CreditCardBrand.VISA -> R.drawable.ic_visa
                    CreditCardBrand.MASTERCARD -> R.drawable.ic_mc
                    CreditCardBrand.AMEX -> R.drawable.ic_amex
                    CreditCardBrand.DINERS -> R.drawable.ic_diners
                    CreditCardBrand.DISCOVER -> R.drawable.ic_discover
                    CreditCardBrand.GENERIC -> 2131165482
                    CreditCardBrand.CASH -> 2131165485
                    CreditCardBrand.UNKNOWN -> R.drawable.ic_generic_card
                    else -> R.drawable.ic_generic_card
                }
            }
            is BusinessSolutionPaymentMethod -> 2131165479
            is GooglePayMethod -> R.drawable.ic_google_pay_payment_button_icon
            is ApplePayMethod -> R.drawable.ic_apple_pay_payment_button_icon
            is CardMethod -> R.drawable.ic_select_card
            is CashMethod -> R.drawable.ic_select_cash
            else -> R.drawable.ic_generic_card
        }


    /**
     * A null activity, or a missing view or controller reported as either exception, yields null
     * instead of a crash.
     */
    fun AppCompatActivity?.findNavController(): NavController? = try {
        this?.let { Navigation.findNavController(it, R.id.nav_host_fragment) }
    } catch (e: IllegalArgumentException) {
        null
    } catch (e: IllegalStateException) {
        null
    }


}
