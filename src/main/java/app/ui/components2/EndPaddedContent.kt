/*
 * Wraps a composable slot so that, when invoked, it passes the caller's modifier with end padding
 * appended to the wrapped content.
 */
package app.ui.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class EndPaddedContent(
    val content: @Composable (Modifier) -> Unit,
    val endPadding: Dp): @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(modifier: Modifier) {
        content(modifier
            .padding(end = endPadding))
    }
}
