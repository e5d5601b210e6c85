/*
 * Formats a fare with the given formatter, or returns a default FareDisplay() when the fare is
 * null.
 */
package app.ui.mapping

import app.core.FareDisplay
import app.fare.format.FareDisplayFormatter
import app.fare2.Fare

object FareFormatter {

    fun formatFare(
        fareFormatter: FareDisplayFormatter,
        fare: Fare?,
        currencyCode: String,
    ): FareDisplay {
        return fare?.let { price ->
            fareFormatter.format(price, currencyCode)
        } ?: FareDisplay()
    }
}
