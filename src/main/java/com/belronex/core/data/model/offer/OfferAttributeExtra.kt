package com.belronex.core.data.model.offer

import t6.b_2

/**
 * Price defaults to null, so an extra may carry no price at all.
 */
data class OfferAttributeExtra (
    @b_2("displayName") val displayName: String?,
    @b_2("code") val code: String?,
    @b_2("price") val price: Double? = null
)
