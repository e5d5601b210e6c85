package app.booking.model

/** What a tip option row stands for: a preset tip value, or the choice of another amount. */
enum class TipItemType { TIP_VALUE, TIP_OTHER }
