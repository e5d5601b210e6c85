package badge

import androidx.compose.runtime.Composable

/**
 * The content slot that the web screen (web.WebScreen) draws below its toolbar and loader: the
 * web view, which WebFragment hands in as a composable once the view exists.
 */
typealias BadgeState = @Composable () -> Unit

/** Composes the slot's content. */
@Composable
fun BadgeState.Content() = invoke()
