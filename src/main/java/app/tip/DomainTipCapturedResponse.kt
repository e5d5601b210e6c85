/*
 * Wraps an optional captured tip, null by default, in a response.
 */
package app.tip

data class DomainTipCapturedResponse(
    val capturedTip: DomainCapturedTip? = null
)
