package app.monetary

/** How an amount is counted: in money, as a share of the fare, or not known. */
enum class TipType { CURRENCY, PERCENTAGE, UNKNOWN }
