/*
 * Returns a lambda for a scaffold content slot that takes the inner padding, applies it to a Box
 * and draws the given content inside.
 */
package app.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Places the given content inside the scaffold's inner padding.
internal fun MenuInnerContent(
    content: @Composable () -> Unit,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(modifier = Modifier.padding(innerPadding)) {
        content()
    }
}
