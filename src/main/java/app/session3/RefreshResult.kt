package app.session3

/** The outcome of a session key refresh: refreshed, revoked, or failed with an error. */
sealed class RefreshResult
