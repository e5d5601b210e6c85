/*
 * Composable lambda body that interpolates between two text styles, optionally takes the text
 * color from colorAnim, and passes the result to HiddenState.styledBox with the color held in
 * animState and the content.
 */
package app.ui.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import kotlin.jvm.internal.Lambda

/**
 * Shows the content with a text style interpolated between [start] and [finish],
 * colored by the animated colors.
 */
class AnimatedBoxContent(
    val start: TextStyle,
    val finish: TextStyle,
    val from: Float,
    val animState: State<*>,
    val content: (Composer, Int) -> Unit,
    val applyColor: Boolean,
    val colorAnim: State<*>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, realChanged: Int) {
        if ((realChanged and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The fraction from picks the point between the styles: 0 gives start, 1 gives finish,
            // and 0.5 the midpoint.
            val textStyle = lerp(start, finish, from)

            val textStyle1: TextStyle =
                if (applyColor) textStyle.copy(color = colorAnim.value as Color)
                else textStyle

            HiddenState.styledBox((animState.value as Color).value.toLong(), textStyle1, content, composer, 0)
        }
    }
}
