/*
 * A composable lambda that calls iconTextButton with the value Q0.e_2.a returns for a numeric id
 * and a string loaded through StringResources.load. It also passes onClick and a modifier from
 * g_2.m with 32f. When the masked changed bits are 2 and composer.t() is true, only composer.w()
 * runs instead.
 */
package app.chat5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import localization.StringResources
import app.attachments.iconTextButton
import kotlin.jvm.internal.Lambda

class HelpIconButton(
    val onClick: () -> Unit,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, changed: Int): Unit
    {
        if ((changed and 11) == 2 && composer.t()) {
            composer.w()
        } else {
            val icon = Q0.e_2.a(2131165607, composer, 0)
            // The label goes through StringResources.load without the composer, while the icon
            // lookup is given the composer.
            val s = StringResources.load(2131952792)
            val size = androidx.compose.foundation.layout.g_2.m(Modifier.a_2.b, 32f)
            // Bits 16-18 of flags become bits 7-9, then 3080 is ORed in. For example, flags = 7
            // shl 16 gives 896, and 896 or 3080 = 3976.
            val buttonFlags: Int = flags shr 9 and 896 or 3080
            iconTextButton(
                icon,
                s,
                onClick,
                size,
                false,
                0L,
                0L,
                composer,
                buttonFlags,
                112
            )
        }
    }

}
