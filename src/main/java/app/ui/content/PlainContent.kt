package app.ui.content

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Wraps the content in a plain box with the given content color.
 */
class PlainContent(
    val color: Long,
    val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, realIndex: Int) {
        // Skips when the low flag bits equal 2 and the composer is skipping.
        if ((realIndex and 3) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else
            HiddenState.plainBox(
                color,
                content, composer, 0
            )
    }
}
