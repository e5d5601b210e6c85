package couponcodes

/** The coupon ids a booking request sends for one selected coupon. */
fun String.codesOf(): List<String> = listOf(this)
