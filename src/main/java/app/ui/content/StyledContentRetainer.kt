/*
 * Restart lambda that calls HiddenState.styledBox again with its captured color, style and
 * content, using the given composer and the captured flags with the lowest bit set, passed through
 * ComposeUtils.updateChangedFlags; the incoming int is ignored.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import app.di.modules.ComposeUtils
import kotlin.jvm.internal.Lambda

/**
 * Restarts the styled box composable with its captured arguments and change flags.
 */
class StyledContentRetainer(
    val color: Long,
    val style: TextStyle,
    val content: (Composer, Int) -> Unit,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, realIndex: Int) {
        val flag: Int = ComposeUtils.updateChangedFlags(flags or 1)
        val flag2 = style
        val flag3 = content
        HiddenState.styledBox(color, flag2, flag3, composer, flag)
    }
}
