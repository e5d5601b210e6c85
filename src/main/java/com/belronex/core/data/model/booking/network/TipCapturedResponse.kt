/*
 * Wraps an optional CapturedTip, which is null by default.
 */
package com.belronex.core.data.model.booking.network

data class TipCapturedResponse(
    val capturedTip: CapturedTip? = null,
)
