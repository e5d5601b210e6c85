/*
 * Holds the fixed light and dark colour sets that PassengerTheme builds its palettes from. Each
 * value is a packed ARGB literal whose two leading hex digits are alpha. FF in that position means
 * opaque, so only the scrims and shadows are translucent. primaryColor is the one lookup that
 * happens at composition time. It reads the current activity theme's colorPrimary and falls back
 * to the fixed light primary.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * The light and dark palette colours that PassengerTheme builds its ColorPalettes from, and the
 * theme colour of the current activity.
 */
object ColorConstants {
    /**
     * The light set. Each On colour is the content colour drawn on top of the colour of the same
     * name.
     */
    val LightPrimary = Color(0xFF1A4C8BL)
    val LightOnPrimary = Color(0xFFFFFFFFL)
    val LightSecondary = Color(0xFF2E7D6BL)
    val LightOnSecondary = Color(0xFFFFFFFFL)
    val LightBackground = Color(0xFFFFFFFFL)
    val LightOnBackground = Color(0xFF1B1B1FL)
    val LightSurface = Color(0xFFFFFFFFL)
    val LightOnSurface = Color(0xFF1B1B1FL)
    val LightError = Color(0xFFB3261EL)
    val LightOnError = Color(0xFFFFFFFFL)
    val LightOutline = Color(0xFF79747EL)
    val LightSurfaceVariant = Color(0xFFF2F2F5L)
    val LightTertiary = Color(0xFF8A5A00L)
    val LightOnTertiary = Color(0xFFFFFFFFL)
    val LightPrimaryContainer = Color(0xFFD6E3FFL)
    val LightOnPrimaryContainer = Color(0xFF001B3EL)
    val LightSecondaryContainer = Color(0xFFCCE8DFL)
    val LightOnSecondaryContainer = Color(0xFF00201AL)
    val LightTertiaryContainer = Color(0xFFFFDDB3L)
    val LightOnTertiaryContainer = Color(0xFF2A1800L)
    val LightInverseSurface = Color(0xFF303034L)
    val LightInverseOnSurface = Color(0xFFF3F0F4L)
    /**
     * Scrim and shadow are black with partial alpha. The light shadow's 0x33 is lighter than the
     * dark shadow's 0x66.
     */
    val LightScrim = Color(0x99000000L)
    val LightShadow = Color(0x33000000L)
    val LightDivider = Color(0xFFDDDDE3L)
    val LightDisabled = Color(0xFFB8B8BEL)
    val LightHighlight = Color(0xFFFFE082L)

    /**
     * The dark set uses the same names as the light set. Several containers swap with their On
     * colours across the two sets. For example, DarkOnPrimaryContainer equals
     * LightPrimaryContainer.
     */
    val DarkPrimary = Color(0xFFA9C7FFL)
    val DarkOnPrimary = Color(0xFF002F65L)
    val DarkSecondary = Color(0xFFB0CCC3L)
    val DarkOnSecondary = Color(0xFF1B352EL)
    val DarkBackground = Color(0xFF121214L)
    val DarkOnBackground = Color(0xFFE4E2E6L)
    val DarkSurface = Color(0xFF1B1B1FL)
    val DarkOnSurface = Color(0xFFE4E2E6L)
    val DarkError = Color(0xFFF2B8B5L)
    val DarkOnError = Color(0xFF601410L)
    val DarkOutline = Color(0xFF938F99L)
    val DarkSurfaceVariant = Color(0xFF2A2A2EL)
    val DarkTertiary = Color(0xFFFFB951L)
    val DarkOnTertiary = Color(0xFF462A00L)
    val DarkPrimaryContainer = Color(0xFF00458EL)
    val DarkOnPrimaryContainer = Color(0xFFD6E3FFL)
    val DarkSecondaryContainer = Color(0xFF324B44L)
    val DarkOnSecondaryContainer = Color(0xFFCCE8DFL)
    val DarkTertiaryContainer = Color(0xFF653F00L)
    val DarkOnTertiaryContainer = Color(0xFFFFDDB3L)
    val DarkInverseSurface = Color(0xFFE4E2E6L)
    val DarkInverseOnSurface = Color(0xFF303034L)
    val DarkScrim = Color(0x99000000L)
    val DarkShadow = Color(0x66000000L)
    val DarkDivider = Color(0xFF3A3A40L)
    val DarkDisabled = Color(0xFF5C5C62L)
    val DarkHighlight = Color(0xFF8C6D00L)

    /**
     * The activity theme's primary colour; LightPrimary when the theme sets none.
     */
    @Composable
    fun primaryColor(): Color {
        // A result of 0 is treated as meaning the theme has no colour. Fully transparent black
        // also packs to 0, so that value falls back to LightPrimary as well.
        val themeColor = ThemeColors.resolveThemeColor(LocalContext.current, androidx.appcompat.R.attr.colorPrimary)
        return if (themeColor == 0) LightPrimary else Color(themeColor)
    }
}
