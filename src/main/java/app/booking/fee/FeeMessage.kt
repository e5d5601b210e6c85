package app.booking.fee

/** One fee of a ride's pricing as the fee explanations show it: its title above its description. */
data class FeeMessage(val title: String, val description: String)
