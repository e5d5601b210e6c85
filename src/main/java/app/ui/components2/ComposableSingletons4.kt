/*
 * Provides animatedTextLambda, which draws a target string with the bodyText style and the theme's
 * outlineVariant color, offset by a 4f f_2.j modifier. It draws on every call and has no skip
 * check.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.booking.domain.BookingLayout
import app.theme.ColorPalette
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import R.n4_2

object ComposableSingletons4 {
    @JvmField
    val animatedTextLambda: h0.a_2 = h0.a_2(711808915, false, AnimatedContentTextLambda)

    object AnimatedContentTextLambda : (x.r_2, String, Composer, Int) -> Unit {
        override fun invoke(scope: x.r_2, text: String, composer: Composer, changed: Int) {
            val targetState = text
            val composer2 = composer
            val spacing = 4f
            BookingLayout(androidx.compose.foundation.layout.g_2.m(Modifier, spacing))
            val modifier = androidx.compose.foundation.layout.f_2.j(Modifier, spacing, 0.0f, 0.0f, 0.0f, 14)
            composer2.K(71937340)
            val typography = TypographyPresets.defaultTypography
            composer2.B()
            val style = typography.bodyText
            composer2.K(41216666)
            val colors = composer2.e(PassengerTheme.shapeDefault) as ColorPalette
            composer2.B()
            // The text's slot bits sit three places up in changed; shr 3 brings them down under
            // mask 14 (32 becomes 4, for example), and then 48 is merged in.
            n4_2.b(
                targetState, modifier, colors.outlineVariant, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, style, composer2, ((changed shr 3) and 14) or 48, 0, 65528
            )
            return
        }
    }
}
