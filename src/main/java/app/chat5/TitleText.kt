/*
 * A composable lambda that gets a SentMessage's display text from MultipartUtils.getDisplayText
 * and passes it to W.p2_2.c with a padding modifier using 12f. The Long flags field is the third
 * argument and the U0.G_2 color field is the eighteenth. When the masked changed check matches,
 * only composer.w() runs.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.message.SentMessage
import textfield.MultipartUtils
import kotlin.jvm.internal.Lambda

class TitleText(
    val message: SentMessage,
    val flags: Long,
    val color: U0.G_2,
    val style: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, changed: Int): Unit
    {
        if ((changed and 11) == 2 && composer.t()) {
            composer.w()
        } else {
            val text = MultipartUtils.getDisplayText(message, 0L, composer, 1)
            val padding = androidx.compose.foundation.layout.f_2.g(Modifier.a_2.b, 12f, 7)
            // The Int style field supplies both flag words below. For style = 7 shl 28, style shr
            // 21 and 896 gives 896, and 896 or 48 = 944. For style = 7 shl 25, style shr 3 and
            // 29360128 gives 29360128.
            val style: Int = this.style
            W.p2_2.c(
                text,
                padding,
                flags,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                color,
                composer,
                style shr 21 and 896 or 48,
                style shr 3 and 29360128,
                131064
            )
        }
    }

}
