package ui.offer

import android.content.Context
import app.ui.common.PropertyModel

/**
 * Data class that represents an item (fare) on the offer screen
 *
 * @param id Unique identifier for the item
 * @param name Ride option title
 * @param iconUrl url for the icon image
 * @param fallbackIcon fallback icon for the item
 * @param seats Number of seats available in the vehicle
 * @param fare Fare estimate
 * @param discountedFare Fare estimate with discount
 * @param costContentDescriptor description about the cost for accessibility
 * @param eta Formatted eta
 * @param fareType fare break down information
 * @param coupon Information about the coupon
 * @param isAccessible Boolean to indicate if accessibility items are provided or not
 * @param isSelected Boolean to indicate if this item is selected
 * @param onOfferItemSelected Listener for when this offer item is selected
 * @param isBookingFeeApplied Boolean to indicate if booking fee applies or not
 */
data class OfferCellModel(val id: String,
                          val name: String,
                          val iconUrl: String? = null,
                          val fallbackIcon: Int? = null,
                          val seats: String = "",
                          val fare: String? = "",
                          val discountedFare: String? = null,
                          val costContentDescriptor: String = "",
                          val eta: String = "",
                          val fareType: String? = null,
                          val coupon: PropertyModel<String>? = PropertyModel(),
                          val isAccessible: Boolean = false,
                          override val isSelected: Boolean = false,
                          val onOfferItemSelected: ((String) -> Unit)? = null,
                          val isBookingFeeApplied: Boolean = false) : Selectable {

    /**
     * Builds one comma-joined accessibility string from the non-empty parts in a fixed order:
     * name, seats, accessible title, eta, cost, then coupon. Every part starts with its own comma,
     * so name "X" and seats "4" give ",X,4". With no parts the result is empty. fare and
     * discountedFare are never read here, so spoken cost comes only from costContentDescriptor.
     */
    fun summarize(context: Context) : String {
        val summary = StringBuilder()

        if (name.isNotEmpty()) {
            summary.append(",$name")
        }

        if (seats.isNotEmpty()) {
            summary.append(",$seats")
        }

        // The context is needed only for this localized title.
        if (isAccessible) {
            // string resource with the accessible ride title
            summary.append(",${context.getString(2131951730)}")
        }

        if (eta.isNotEmpty()) {
            summary.append(",$eta")
        }

        if (costContentDescriptor.isNotEmpty()) {
            summary.append(",$costContentDescriptor")
        }

        // The "== true" check skips a null coupon as well as one that is not shown. Because coupon
        // is a val, it is smart-cast to non-null on the next line.
        if (coupon?.canShowProperty == true) {
            summary.append(",${coupon.property}")
        }

        return summary.toString()
    }
}
