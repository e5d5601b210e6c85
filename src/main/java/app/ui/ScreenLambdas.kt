package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.screen.CenteredText

/**
 * Cached lambda slots for screen composition.
 * Prevents unnecessary recreations during recomposition.
 */
internal object ScreenLambdas {

    /**
     * Cached column content holding an empty full-size box.
     * Cached to avoid recreation during recomposition.
     */
    val screenContent:
            @Composable ColumnScope.() -> Unit = run {
        // The box fills its size inside a scrollable column, so it takes whatever height the
        // parent allows rather than forcing a height.
        val lambda: @Composable ColumnScope.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
            }
        }
        lambda
    }

    /**
     * Cached navigation destination content showing SyncManager.
     * Cached to avoid recreation during recomposition.
     */
    val screenTopBar:
            @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = run {
        // The back stack entry argument is ignored; every destination using this slot renders the
        // same sync UI.
        val lambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            {
                SyncManager()
            }
        lambda
    }

    /**
     * Cached navigation destination content showing CenteredText.
     * Cached to avoid recreation during recomposition.
     */
    val screenBody:
            @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = run {
        // The entry is ignored here too, so route arguments never reach the centred text.
        val lambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            {
                CenteredText()
            }
        lambda
    }
}
