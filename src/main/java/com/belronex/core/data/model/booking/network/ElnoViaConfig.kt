/*
 * Holds a single optional url, null by default, so it can be built empty.
 */
package com.belronex.core.data.model.booking.network

data class ElnoViaConfig(
    val url: String? = null,
)
