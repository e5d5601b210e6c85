package app.session

/** How a socket connection went with the default host and with its DNS fallback. */
enum class FailureReason {
    NEVER_TRIED,
    SUCCEEDED_WITH_DEFAULT_DNS,
    SUCCEEDED_WITH_FALLBACK_DNS,
    FAILED_AFTER_DEFAULT_DNS,
    FAILED_AFTER_FALLBACK_DNS,
}
