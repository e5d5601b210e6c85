/*
 * Draws the chat_icon_message_timestamp_broken drawable through W.V_2.a. The modifier is built
 * from imageMessage and wrapped with the color scheme's field b, the shape a1_2.a and the value 8,
 * and the scheme's field a is passed as the color. Drawing is skipped when the changed bits equal
 * 2 and composer.t() holds.
 */
package app.attachments

import app.R
import actions.IconClickAction

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import t0.a1_2

class ImagePlaceholderIcon(
    val imageMessage: IconClickAction
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.w()
        } else {
            val clickable = androidx.compose.foundation.b_2.c(Modifier.a_2.b, false, null, null, imageMessage, 7)
            val colorScheme = W.I_2.a_5
            val iconModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.a_2.b(
                    clickable,
                    (composer.e(colorScheme) as W.H_2).b,
                    a1_2.a
                ), 8
            )
            W.V_2.a(
                Q0.e_2.a(R.drawable.chat_icon_message_timestamp_broken, composer, 0),
                null, iconModifier, (
                        composer.e(colorScheme) as W.H_2).a, composer, 56, 0
            )
        }
    }
}
