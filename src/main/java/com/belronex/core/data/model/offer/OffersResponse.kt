package com.belronex.core.data.model.offer

import t6.b_2

/**
 * A null list and an empty list are distinct states; callers should handle both.
 */
data class OffersResponse(
    @b_2("offers") val offers: List<Offer>?
)
