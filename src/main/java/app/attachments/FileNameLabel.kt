/*
 * Shows a string as a label that reacts to fileMessage. A modifier is built from fileMessage and
 * then wrapped with the color scheme's field b, the shape a1_2.a and the value 12. p2_2.b then
 * receives the text, that modifier, the scheme's field a as its color and typography style k. The
 * whole body is skipped when the changed bits equal 2 and composer.t() holds.
 */
package app.attachments

import W.p2_2
import W.v2_2
import W.w2_2

import actions.TextClickAction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import t0.a1_2

class FileNameLabel(
    val fileMessage: TextClickAction,
    val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val clickable = androidx.compose.foundation.b_2.c(Modifier.a_2.b, false, null, null, fileMessage, 7)
            val colorScheme = W.I_2.a_5
            val labelModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.a_2.b(
                    clickable,
                    (composer.e(colorScheme) as W.H_2).b,
                    a1_2.a
                ), 12
            )
            val textColor = (composer.e(colorScheme) as W.H_2).a
            val style = (composer.e(w2_2.a_5) as v2_2).k
            p2_2.b(text,
                labelModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 0, 0, 65528)
        }
    }
}
