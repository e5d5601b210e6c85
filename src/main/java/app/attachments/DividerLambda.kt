/*
 * Composable callback that draws the menu divider indented 68dp from the start, using the captured
 * modifier.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class DividerLambda(private val modifier: Modifier, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        IndentedDivider(modifier)
    }
}
