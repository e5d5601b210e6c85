package duration

/** A whole number of minutes, as the server gives an arrival estimate. */
data class Minutes(val value: Int)
