/*
 * A menu header list item whose drawing and click handling are left entirely to
 * MessageSendPolicy.menuHeader.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

@Suppress("ClassName")
@Composable
internal fun LazyItemScope.MenuHeaderItemContent(
    selected: Boolean,
    onClick: () -> Unit
) {
    MessageSendPolicy.menuHeader(selected, onClick)
}
