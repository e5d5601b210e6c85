/*
 * Single-method contract turning a fare and currency code into a display value.
 */
package app.fare.format

import app.core.FareDisplay
import app.fare2.Fare

fun interface FareDisplayFormatter {
    fun format(
        fare: Fare,
        currencyCode: String
    ): FareDisplay
}
