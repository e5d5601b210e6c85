package app.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Describes one entry shown in a dialog menu.
 */
interface DialogMenuDetail {
    /** The key for the menu item. */
    val key: String

    /** The text you'd like to display on the menu item. */
    val title: String

    /** The icon that you'd like to display on the menu item. */
    val icon: Painter?

    /** The color of the menu item. */
    val color: Color

    /** The callback invoked when the menu item has been clicked. */
    val onClick: () -> Unit
}
