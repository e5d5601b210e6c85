package com.belronex.core.data.model.eta

import t6.b_2

/**
 * Duration is nullable, so callers must handle a response without a value.
 */
data class EtaResponse(
    @b_2("duration")
    val duration: Int?
)
