package app.hilt.injection

/** What a dialog runs when it is dismissed, as the pre-authorisation error's callers hand it: a plain function. */
typealias DismissAction = () -> Unit
