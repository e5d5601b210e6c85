/*
 * A menu button list item whose drawing and click handling are left entirely to
 * MessageSendPolicy.menuButton.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("ClassName")
@Composable
internal fun LazyItemScope.MenuButtonItemContent(
    selected: Boolean,
    onClick: () -> Unit
) {
    MessageSendPolicy.menuButton(selected, onClick)
}
