package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

/**
 * Wraps the content in a styled box with the given content color and text style.
 */
class StyledContent(
    val color: Long,
    val style: TextStyle,
    val content: (Composer, Int) -> Unit
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, currentScreen: Int) {
        // Skips when the low flag bits equal 2 (no change) and the composer permits skipping.
        if ((currentScreen and 3) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else
            HiddenState.styledBox(
                color,
                style, content,
                composer, 0
            )
    }
}
