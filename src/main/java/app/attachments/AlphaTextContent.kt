/*
 * Composable lambda that draws text with the style from w2_2.a_5 and a color chosen by enabled,
 * passing 0.38f when true or 0.12f when false to t0.Y_2.b. TextFieldDecorator builds it from its
 * label and hands its own changedFlags in as styleFlags.
 */
package app.attachments

import W.p2_2
import W.w2_2
import androidx.compose.runtime.Composer

class AlphaTextContent(
    val text: String,
    val styleFlags: Int,
    val enabled: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Masked with 11, a changed value of 2 keeps the earlier output if the composer can skip;
        // 3 sets bit 0 and forces a redraw.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val style = composer.consume(w2_2.a_5).l
        val color = if (enabled) {
            composer.startReplaceableGroup(-923337475)
            t0.Y_2.b(0.38f, composer.consume(W.I_2.a_5).o)
        } else {
            composer.startReplaceableGroup(-923337334)
            t0.Y_2.b(0.12f, composer.consume(W.I_2.a_5).o)
        }
        composer.endReplaceableGroup()
        // styleFlags shr 6 and 14 moves bits 7 to 9 into bits 1 to 3, the slot of text, the first
        // argument: 384 becomes 6.
        p2_2.b(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, (styleFlags shr 6 and 14), 0, 65530)
    }
}
