package com.belronex.core.data.model.tormenix

import t6.b_2

/**
 * The annotation pins the serialized key to cardNumber regardless of the property name.
 */
data class TormenixAddCardRequest(
    @b_2("cardNumber")
    val cardNumber : String
)
