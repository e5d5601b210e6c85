/*
 * A composable lambda that builds the item's content with
 * MultipartUtils.createUnknownMessageContent. It gives that call the palette's o color and a value
 * derived from 0.5f and the same color. The result goes to W.p2_2.c with a padding modifier from
 * f_2.g using 12f. When the masked changed check matches, only composer.w() runs.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.message.MessageItem
import textfield.MultipartUtils
import kotlin.jvm.internal.Lambda

class ItemDateText(
    val item: MessageItem,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int): Unit {
        if ((flags and 11) == 2 && composer.t()) {
            composer.w()
        } else {
            val colors = W.I_2.a_5
            val textColor = (composer.e(colors) as W.H_2).o
            val dimmedColor = t0.Y_2.b(0.5f, (composer.e(colors) as W.H_2).o)
            // textColor is converted with toLong before the call, while dimmedColor is passed
            // exactly as t0.Y_2.b returned it.
            val text = MultipartUtils.createUnknownMessageContent(item, textColor.toLong(), dimmedColor, composer)
            val padding = androidx.compose.foundation.layout.f_2.g(Modifier.a_2.b, 12f, 7)
            // The fixed 48 and 262140 here differ from TitleText's call to the same function,
            // which derives its flag words from its style field.
            W.p2_2.c(text, padding, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 262140)
        }
    }
}
