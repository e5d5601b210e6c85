/*
 * Turns an optional amount and a currency code into display text.
 */
package app.favourites

interface CurrencyFormatter {
    fun format(number: Double?, currencyCode: String): String
}
