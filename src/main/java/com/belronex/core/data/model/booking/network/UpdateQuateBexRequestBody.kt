/*
 * Request body carrying an optional tip amount, null by default.
 */
package com.belronex.core.data.model.booking.network

import com.belronex.core.data.model.monetary.MonetaryAmount

data class UpdateQuateBexRequestBody(
    val tip: MonetaryAmount? = null
)
