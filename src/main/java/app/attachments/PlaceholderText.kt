/*
 * Composable lambda that draws the type_a_prompt string with the style from w2_2.a_5 and a color
 * chosen by enabled: 0.38f when true or 0.12f when false, each passed to t0.Y_2.b. Unlike
 * AlphaTextContent, it passes 0 as p2_2.b's flags.
 */
package app.attachments

import app.R
import W.p2_2
import W.w2_2
import androidx.compose.runtime.Composer

class PlaceholderText(
    val enabled: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val string = Dm.a_2.f(R.string.type_a_prompt, composer)
        val style = composer.consume(w2_2.a_5).l
        val color = if (enabled) {
            composer.startReplaceableGroup(-597497989)
            t0.Y_2.b(0.38f, composer.consume(W.I_2.a_5).o)
        } else {
            composer.startReplaceableGroup(-597497848)
            t0.Y_2.b(0.12f, composer.consume(W.I_2.a_5).o)
        }
        composer.endReplaceableGroup()
        p2_2.b(string, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
    }
}
