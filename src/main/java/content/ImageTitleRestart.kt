/*
 * Recomposes TitleWithSubtitle with the arguments it captured when first composed; the composer
 * calls invoke to restart that scope.
 */
package content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.components2.TitleWithSubtitle

/** Restart block of TitleWithSubtitle: composes it again with the captured arguments. */
class ImageTitleRestart(
    private val modifier: Modifier,
    private val painter: y0.a_2,
    private val title: String,
    private val subtitle: String,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the captured changed flags with the lowest bit set, and ignores the flags passed to
        // invoke.
        TitleWithSubtitle(modifier, painter, title, subtitle, composer, Fb.O0_2.d(this.changed or 1))
    }
}
