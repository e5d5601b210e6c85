package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components2.LoadingBox

/** The loading state ComposeLambdas caches: the app's progress indicator. */
@Composable
fun LoadingContent() {
    LoadingBox()
}

/** The empty state ComposeLambdas caches: an empty box. */
@Composable
fun EmptyContent() {
    Box(Modifier)
}
