package app.ui.content

import androidx.compose.runtime.Composer
import app.di.modules.ComposeUtils
import kotlin.jvm.internal.Lambda

/**
 * Restarts the plain box composable with its captured arguments and change flags.
 */
class PlainContentRetainer(
    val color: Long,
    val content: (Composer, Int) -> Unit,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, currentScreen: Int) {
        // Setting bit 0 forces the restarted plain box to recompose instead of skipping.
        val flag: Int = ComposeUtils.updateChangedFlags(flags or 1)
        HiddenState.plainBox(color, content, composer, flag)
    }
}
