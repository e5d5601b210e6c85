/*
 * Content lambda that renders text in compactTypography.heading4 through n4_2.b, skipped when the
 * low two bits of changed equal 2 and t() returns true.
 */
package app.ui.components2

import R.n4_2
import androidx.compose.runtime.Composer
import app.theme.TypographyPresets

class TextLambda(val text: String) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            composer.K(71937340)
            composer.B()
            val textStyle = TypographyPresets.compactTypography.heading4
            n4_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534)
        }
    }
}
