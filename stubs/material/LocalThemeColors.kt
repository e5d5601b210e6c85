/*
 * Stand-in for Jetpack Compose material's theme colours (MaterialTheme.colors, read through
 * LocalColors) under the short name `app.ui.pager.SdkUtils` reads them by: the primary, surface and
 * on-surface colours as packed colours and whether the theme is light. It hands on to the Compose
 * stand-in's colours in effect.
 */
package material

import androidx.compose.runtime.Composable

object LocalThemeColors {
    val current: ThemeColors
        @Composable get() = ThemeColors(androidx.compose.material.MaterialTheme.colors)

    class ThemeColors(private val colors: R.o0_2) {
        fun primaryColor(): Long = colors.a()
        fun surfaceColor(): Long = colors.f()
        fun onSurfaceColor(): Long = colors.k()
        fun isLight(): Boolean = colors.isLight
    }
}
