/*
 * Turns a fare into localized display text, chosen by fare type: fixed fares show one amount,
 * estimates show a rounded price, and ranges show a minimum and a maximum. An amount with no
 * fractional part is shown as the currency symbol plus an integer. Other amounts go through the
 * default-locale currency formatter. The results are placed into string resources read from the
 * application context. A missing price yields a fallback display with no text.
 */
package app.fare.format

import android.app.Application
import app.core.FareDisplay
import app.fare2.Fare
import app.fare2.FareType
import java.text.NumberFormat
import java.util.Currency

class FareDisplayFormatterImpl(private val context: Application): FareDisplayFormatter {

    override fun format(
        fare: Fare,
        currencyCode: String
    ): FareDisplay {
        // The when yields null when a FIXED fare has no price, an ESTIMATE has no rounded price,
        // or a RANGE has no price range; the elvis operator below turns that null into the
        // fallback display.
        return when (fare.type) {
            FareType.FIXED -> formatAmount(fare.price, currencyCode)
            FareType.ESTIMATE -> fare.roundedPrice?.let { formatted ->
                val formattedEstimatedPrice =
                    if (isWholeNumber(formatted)) {
                        // Example: 12.0 becomes the symbol plus "12", while 12.5 keeps its
                        // fractional digits through the currency formatter.
                        formatWholeAmount(formatted.toInt(), currencyCode)
                    } else {
                        formatCurrency(currencyCode, formatted)
                    }

                FareDisplay(
                    context.getString(app.R.string.translated_actual_fare_tbd, formattedEstimatedPrice),
                    4,
                    context.getString(app.R.string.translated_approx_format, formatAmount(formatted, currencyCode)?.text ?: ""),
                    null
                )
            }
            FareType.RANGE -> fare.priceRange?.let { priceRange ->
                val minimumAmount = if (isWholeNumber(priceRange.minimumPrice)) {
                    formatWholeAmount(priceRange.minimumPrice.toInt(), currencyCode)
                } else {
                    formatCurrency(currencyCode, priceRange.minimumPrice)
                }
                val maximumAmount = if (isWholeNumber(priceRange.maximumPrice)) {
                    formatWholeAmount(priceRange.maximumPrice.toInt(), currencyCode)
                } else {
                    formatCurrency(currencyCode, priceRange.maximumPrice)
                }
                FareDisplay(
                    context.getString(app.R.string.translated_fee_from_to, minimumAmount, maximumAmount),
                    4,
                    context.getString(app.R.string.translated_fee_range, minimumAmount, maximumAmount),
                    null
                )
            }
        } ?: FareDisplay(null, 7, null, null)
    }

    private fun formatAmount(amount: Double?, currencyCode: String): FareDisplay? {
        amount ?: return null
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.currency = Currency.getInstance(currencyCode)
        val formattedAmount = if (isWholeNumber(amount)) {
            // Dropping fraction digits only for whole values means 15.0 prints without decimals
            // while 15.25 keeps them.
            formatter.maximumFractionDigits = 0
            formatter.format(amount.toInt())
        } else {
            formatter.format(amount)
        }.let { context.getString(app.R.string.translated_fee_amount, it) }

        return FareDisplay(formattedAmount, 4, formattedAmount, null)
    }

    private fun formatWholeAmount(amount: Int, currencyCode: String): String {
        val currencySymbol = Currency.getInstance(currencyCode).symbol
        return context.getString(app.R.string.translated_whole_amount_format, currencySymbol, amount.toString())
    }

    companion object {
        /**
         * True when the value has no fractional part: 7.0 % 1 is 0.0, but 7.3 % 1 is not.
         */
        private fun isWholeNumber(amount: Double) = amount % 1 == 0.0

        private fun formatCurrency(currencyCode: String, amount: Double): String {
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.currency = Currency.getInstance(currencyCode)
            return formatter.format(amount)
        }
    }
}
