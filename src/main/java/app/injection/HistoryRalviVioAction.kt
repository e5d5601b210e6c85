/*
 * Carries one booking pricing to a navigation destination: getArguments packs it into a Bundle
 * under "pricing", and getActionId gives the fixed action id that the navigation library pairs
 * with that Bundle.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belronex.core.domain.model.booking.DomainBookingPricing
import java.io.Serializable

public data class HistoryRalviVioAction(
    public val pricing: DomainBookingPricing,
) : NavDirections {
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a pricing type that implements both is
            // stored with putParcelable. A type that implements neither throws
            // UnsupportedOperationException each time getArguments runs.
            if (Parcelable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
                result.putParcelable("pricing", this.pricing as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DomainBookingPricing::class.java)) {
                result.putSerializable("pricing", this.pricing as Serializable)
            } else {
                throw UnsupportedOperationException(DomainBookingPricing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun getActionId(): Int = 2131296854

    public override fun toString(): String = "NavGraphHistoryActionRalviVio(pricing=" + pricing + ")"
}
