package app.ui

import androidx.compose.runtime.Composable

// Cached lambdas to prevent unnecessary recomposition
// Each lambda instance is created once and reused across recompositions
internal object ComposeLambdas {
    // Loading content
    val loadingContent: @Composable () -> Unit = run {
        // The annotated local forces the lambda to be typed as composable before it is stored, so
        // the field holds one instance for the object's lifetime.
        val lambda: @Composable () -> Unit = { LoadingContent() }
        lambda
    }

    // Also shows the loading content
    val errorContent: @Composable () -> Unit = run {
        // Error state deliberately reuses the loading UI; no error text is shown here.
        val lambda: @Composable () -> Unit = { LoadingContent() }
        lambda
    }

    // Empty content
    val emptyContent: @Composable () -> Unit = run {
        val lambda: @Composable () -> Unit = { EmptyContent() }
        lambda
    }
}
