package app.ui

import app.R
import app.network.NoInternetException

/**
 * Maps domain-level exceptions into user-facing UI messages.
 *
 * Converts technical [Throwable] instances into [UiText] representations,
 * optionally using localized string resources when available.
 */
fun toUiText(e: Throwable): UiText {
    // A null or missing localized message falls back to the generic resource, so the result always
    // has text to show.
    return if (e is NoInternetException) {
        // Known error type, specific UI wording
        UiText.FromResources(R.string.error_no_internet)
    } else {
        // Generic fallback
        e.localizedMessage
            ?.let(UiText::Raw)
            ?: UiText.FromResources(R.string.error_generic)
    }
}
