/*
 * Rebuilds navigation arguments that hold one required DomainCard from a Bundle. fromBundle sets
 * the class loader, requires the "card" key, requires DomainCard to be Parcelable or Serializable,
 * and requires a non-null value. Each failed check throws, with IllegalArgumentException for a
 * missing key or a null value and UnsupportedOperationException for the type check.
 */
package app.booking.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.payment.paymentMethods.DomainCard
import java.io.Serializable

data class OfferCreditCardActionsBottomSheetFragmentArgs(
    val card: DomainCard,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferCreditCardActionsBottomSheetFragmentArgs {
            // Assigned before the read so that unparcelling the card uses this class's loader.
            bundle.classLoader = OfferCreditCardActionsBottomSheetFragmentArgs::class.java.classLoader

            // A "card" key that maps to null passes this test and fails later at the null check.
            if (!bundle.containsKey("card")) {
                throw IllegalArgumentException(
                    "Required argument \"card\" is missing and does not have an android:defaultValue"
                )
            }

            // The check looks only at DomainCard's class, so its result is the same for every
            // bundle.
            if (!Parcelable::class.java.isAssignableFrom(DomainCard::class.java) &&
                !Serializable::class.java.isAssignableFrom(DomainCard::class.java)
            ) {
                throw UnsupportedOperationException(
                    DomainCard::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // The nullable cast sends a null value to the elvis throw, while a value of a
            // different type throws ClassCastException instead.
            val domainCard = bundle.get("card") as DomainCard?
                ?: throw IllegalArgumentException(
                    "Argument \"card\" is marked as non-null but was passed a null value."
                )

            return OfferCreditCardActionsBottomSheetFragmentArgs(domainCard)
        }
    }
}
