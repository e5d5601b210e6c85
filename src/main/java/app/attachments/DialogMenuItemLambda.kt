/*
 * Composable callback that renders a MenuItem (resource icon, text and button) with the captured
 * modifier and click handler.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DialogMenuItemLambda(
    private val changed: Int,
    private val modifier: Modifier,
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        MenuItem(modifier, onClick)
    }
}
