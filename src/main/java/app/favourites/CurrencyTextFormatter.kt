/*
 * Formats an amount with the default locale's currency format and drops the fraction digits for
 * whole numbers. An empty code is logged and gives empty text, and so does a null amount.
 */
package app.favourites

import app.booking.AppLogger
import java.text.NumberFormat
import java.util.Currency

class CurrencyTextFormatter : CurrencyFormatter {

    override fun format(number: Double?, currencyCode: String): String {
        // Checked first because Currency.getInstance throws on an empty code.
        if (currencyCode.isEmpty()) {
            AppLogger.instance?.log(
                logTag = TIP_PRICE_FORMATTER_LOGGER_TAG,
                message = "Currency code is empty : '$currencyCode'"
            )

            return ""
        }

        return number?.let {
            val currencyInstance: NumberFormat = NumberFormat.getCurrencyInstance().apply {
                setCurrency(Currency.getInstance(currencyCode))
            }

            // Check if the double is actually an int, drop the fraction digits accordingly
            if (number.toInt().toDouble() == number) {
                // Set maximumFractionDigits to 0 explicitly
                currencyInstance.maximumFractionDigits = 0
                currencyInstance.format(number.toInt())
            } else {
                // Also reached for values beyond Int range, because toInt clamps them: 3.0E10
                // becomes Int.MAX_VALUE, which does not compare equal.
                currencyInstance.format(number)
            }
        } ?: ""
    }

    companion object {
        private const val TIP_PRICE_FORMATTER_LOGGER_TAG = "TipPriceFormatter"
    }
}
