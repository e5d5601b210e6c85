package app.ui.content

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Wraps the content in a plain box with the given content color.
 */
class LabelContent(
    val color: Long,
    val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, currentScreen: Int) {
        // Skips when the caller flags (low bits equal to 2) show no change and the composer allows
        // skipping.
        if ((currentScreen and 3) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else
            HiddenState.plainBox(
                color,
                content,
                composer, 0
            )
    }
}
