package com.belronex.core.data.model.monetary

/**
 * Currency: the amount is a fixed amount of money
 * Percentage: the amount is a percentage
 * */
enum class MonetaryAmountBase {
    /**
     * Lowercase constant names match the wire values, so renaming them changes what is parsed and
     * sent.
     */
    currency, percentage
}
