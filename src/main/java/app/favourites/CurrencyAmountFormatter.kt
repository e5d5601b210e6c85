/*
 * Formats an amount as the currency_amount string resource, filled with the code's currency symbol
 * and the number at exactly two decimals (5.0 gives "5.00"). A null amount gives empty text.
 */
package app.favourites

import app.R
import android.app.Application
import java.text.DecimalFormat
import java.util.Currency

class CurrencyAmountFormatter(private val application: Application) : CurrencyFormatter {

    private val decimalFormat = DecimalFormat("0.00")

    override fun format(number: Double?, currencyCode: String): String = number?.let {
        val symbol = Currency.getInstance(currencyCode).symbol
        application.getString(
            R.string.currency_amount,
            symbol,
            decimalFormat.format(number)
        )
    } ?: ""
}
