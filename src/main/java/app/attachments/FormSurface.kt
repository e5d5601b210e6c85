/*
 * Puts FormContent on a surface. invoke reads composer.e, casts the result to s1_2 and takes its a
 * field as the color. It then passes that color and a FormContent built from the same fields,
 * wrapped by h0.b_2.b with 429118641, to Kc.X_2.c.
 */
package app.attachments

import W.s1_2
import W.t1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class FormSurface(
    @JvmField val flags: Int,
    @JvmField val modifier: Modifier,
    @JvmField val title: String,
    @JvmField val label: String,
    @JvmField val hint: String,
    @JvmField val primaryText: String,
    @JvmField val secondaryText: String,
    @JvmField val onPrimaryClick: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onSecondaryClick: () -> Unit,
    @JvmField val onValueChange: (String) -> Unit,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0xb == 2 && composer.t()) {
            composer.w()
            return Unit
        }

        val surfaceColor = (composer.e(t1_2.a_5) as s1_2).a
        val composable = h0.b_2.b(
            429118641,
            FormContent(
                title, flags, label, onValueChange, hint, primaryText, onPrimaryClick, onCancel, secondaryText,
                onSecondaryClick,
            ),
            composer,
        )
        // This evaluates as ((flags shr 6) and 14) or 0x6000, forwarding bits 7 to 9; for example,
        // flags = 0x80 gives 0x6002.
        Kc.X_2.c(modifier, surfaceColor, 0L, 0L, composable, composer, flags shr 6 and 14 or 0x6000, 12)
        return Unit
    }
}
