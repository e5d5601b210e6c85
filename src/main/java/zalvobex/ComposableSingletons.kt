/*
 * Provides a shared composable lambda that renders an animated text message in the theme's body
 * typography with a themed color.
 */
package zalvobex

import androidx.compose.material.Text
import R.p0_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import app.theme.TypographyPresets

object ComposableSingletons {
    val AnimatedTextContent: @Composable AnimatedContentScope.(String) -> Unit = { message ->
        Text(
            text = message,
            color = p0_2.a_5.current.d,
            style = TypographyPresets.defaultTypography.bodyText,
        )
    }
}
