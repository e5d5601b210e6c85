/*
 * Builds the app's theme. It picks the dark or light palette and derives Material colours whose
 * primary and on-primary depend on a contrast check against the surface-variant colour. It then
 * wraps the content first in ThemeWithColors, which publishes the palette through shapeDefault,
 * and then in MaterialTheme. ThemeWithColors keeps one remembered ColorPalette and overwrites its
 * state-backed roles from the latest argument on every recomposition, so a theme switch reassigns
 * values in place. Reading shapeDefault.current with no provider above throws.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors as materialDarkColors
import androidx.compose.material.lightColors as materialLightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

// Palette provided to the content of ThemeWithColors
val shapeDefault = staticCompositionLocalOf<ColorPalette> { error("No ColorPalette provided") }

/**
 * Arguments match ColorPalette's parameters by position; the inline comments only group them. This
 * top-level instance is shared, and ThemeWithColors reads from it but writes only into its own
 * copy.
 */
val darkColors = ColorPalette(
    // Primary colors
    ColorConstants.DarkPrimary,
    ColorConstants.DarkOnPrimary,
    // Secondary colors
    ColorConstants.DarkSecondary,
    ColorConstants.DarkOnSecondary,
    // Background colors
    ColorConstants.DarkBackground,
    ColorConstants.DarkOnBackground,
    // Surface colors
    ColorConstants.DarkSurface,
    ColorConstants.DarkOnSurface,
    // Error colors
    ColorConstants.DarkError,
    ColorConstants.DarkOnError,
    // Outline colors
    ColorConstants.DarkOutline,
    ColorConstants.DarkSurfaceVariant,
    // Tertiary
    ColorConstants.DarkTertiary,
    ColorConstants.DarkOnTertiary,
    // Containers
    ColorConstants.DarkPrimaryContainer,
    ColorConstants.DarkOnPrimaryContainer,
    ColorConstants.DarkSecondaryContainer,
    ColorConstants.DarkOnSecondaryContainer,
    ColorConstants.DarkTertiaryContainer,
    ColorConstants.DarkOnTertiaryContainer,
    // Surface variants
    ColorConstants.DarkInverseSurface,
    ColorConstants.DarkInverseOnSurface,
    // Utility colors
    ColorConstants.DarkScrim,
    ColorConstants.DarkShadow,
    ColorConstants.DarkDivider,
    ColorConstants.DarkDisabled,
    ColorConstants.DarkHighlight
)

/**
 * Same order as darkColors, with the light constant in each slot.
 */
val lightColors = ColorPalette(
    // Primary colors
    ColorConstants.LightPrimary,
    ColorConstants.LightOnPrimary,
    // Secondary colors
    ColorConstants.LightSecondary,
    ColorConstants.LightOnSecondary,
    // Background colors
    ColorConstants.LightBackground,
    ColorConstants.LightOnBackground,
    // Surface colors
    ColorConstants.LightSurface,
    ColorConstants.LightOnSurface,
    // Error colors
    ColorConstants.LightError,
    ColorConstants.LightOnError,
    // Outline colors
    ColorConstants.LightOutline,
    ColorConstants.LightSurfaceVariant,
    // Tertiary
    ColorConstants.LightTertiary,
    ColorConstants.LightOnTertiary,
    // Containers
    ColorConstants.LightPrimaryContainer,
    ColorConstants.LightOnPrimaryContainer,
    ColorConstants.LightSecondaryContainer,
    ColorConstants.LightOnSecondaryContainer,
    ColorConstants.LightTertiaryContainer,
    ColorConstants.LightOnTertiaryContainer,
    // Surface variants
    ColorConstants.LightInverseSurface,
    ColorConstants.LightInverseOnSurface,
    // Utility colors
    ColorConstants.LightScrim,
    ColorConstants.LightShadow,
    ColorConstants.LightDivider,
    ColorConstants.LightDisabled,
    ColorConstants.LightHighlight
)

/**
 * A composable that provides the theme for the entire app.
 *
 * This theme provides:
 * - Color palette (light/dark)
 * - Material colors, typography and shapes
 */
@Composable
fun PassengerTheme(
    dark: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only this palette reaches ThemeWithColors. dark defaults to the system setting.
    val palette = if (dark) darkColors else lightColors

    // Primary and secondary take primaryColor(), surface takes the surface variant, and onSurface
    // takes the on-primary constant. Material colours not passed keep the library defaults for
    // that mode, and primary and onPrimary are replaced before MaterialTheme receives them.
    val baseTextFieldColors =
        if (dark) {
            val background = ColorConstants.primaryColor()
            val onPrimary = ColorConstants.DarkOnPrimary
            val surfaceVariant = ColorConstants.DarkSurfaceVariant
            // selectContentColor returns a colour resource when primaryColor() has a contrast
            // ratio above 1.5 against the surface variant, or when that resource is light.
            // Otherwise it returns black or white, depending on how light the on-primary constant
            // is.
            materialDarkColors(
                primary = background,
                secondary = background,
                surface = surfaceVariant,
                onPrimary = ThemeColors.selectContentColor(
                    defaultColor = background,
                    contentColor = onPrimary,
                    fallbackColor = surfaceVariant
                ),
                onSurface = onPrimary
            )
        } else {
            materialLightColors(
                primary = ColorConstants.primaryColor(),
                secondary = ColorConstants.primaryColor(),
                surface = ColorConstants.LightSurfaceVariant,
                onPrimary = ThemeColors.selectContentColor(
                    defaultColor = ColorConstants.primaryColor(),
                    contentColor = ColorConstants.LightOnPrimary,
                    fallbackColor = ColorConstants.LightSurfaceVariant
                ),
                onSurface = ColorConstants.LightOnPrimary
            )
        }

    // MaterialTheme sits inside ThemeWithColors, so the content can read both the palette through
    // shapeDefault and the Material colours and shapes.
    ThemeWithColors(palette) {
        // Primary falls back to the on-primary color when the theme color lacks contrast
        val fallbackPrimary = if (dark) ColorConstants.DarkOnPrimary else ColorConstants.LightOnPrimary
        // The surface variant is the colour primary must stand out against, the same one passed as
        // fallbackColor below.
        val checkColor = if (dark) ColorConstants.DarkSurfaceVariant else ColorConstants.LightSurfaceVariant
        val themeColor = ColorConstants.primaryColor()
        // calculateContrast divides the lighter relative luminance plus 0.05 by the darker plus
        // 0.05. A white theme colour (1.0) against a variant of luminance 0.6 gives 1.05/0.65 ≈
        // 1.62 and is kept; against 0.7 it gives 1.05/0.75 = 1.4 and falls back. ColorUtils throws
        // on a translucent background, so the surface-variant constants must be opaque.
        val primary = if (ThemeColors.hasEnoughContrast(themeColor, checkColor)) themeColor else fallbackPrimary

        // Takes the same three inputs as the onPrimary inside baseTextFieldColors, so for a given
        // mode both give the same colour.
        val onPrimary = ThemeColors.selectContentColor(
            defaultColor = ColorConstants.primaryColor(),
            contentColor = if (dark) ColorConstants.DarkOnPrimary else ColorConstants.LightOnPrimary,
            fallbackColor = if (dark) ColorConstants.DarkSurfaceVariant else ColorConstants.LightSurfaceVariant
        )

        // copy keeps every other base colour and replaces only primary and onPrimary.
        MaterialTheme(
            colors = baseTextFieldColors.copy(primary = primary, onPrimary = onPrimary),
            typography = ThemeDefaults.navLabelStyle,
            shapes = AppSpacing.spacing,
            content = content
        )
    }
}

/**
 * A composable that applies a color palette theme.
 *
 * @param colors The color palette to use
 * @param content The content to wrap with this theme
 */
@Composable
fun ThemeWithColors(
    colors: ColorPalette,
    content: @Composable () -> Unit
) {
    // Holds the newest colors argument. The remember block reads it only on first composition;
    // later palettes reach the instance through the assignments further down.
    val updatedColors = rememberUpdatedState(colors)

    // Keep a single palette instance; its state-backed values are refreshed on every composition
    val updatedColorsInstance = remember {
        val current = updatedColors.value
        // A fresh instance rather than colors itself, so the assignments below never write into
        // the shared darkColors or lightColors objects.
        ColorPalette(
            initialPrimary = current.primary,
            initialOnPrimary = current.onPrimary,
            initialSecondary = current.secondary,
            initialOnSecondary = current.onSecondary,
            initialBackground = current.background,
            initialOnBackground = current.onBackground,
            initialSurface = current.surface,
            initialOnSurface = current.onSurface,
            initialError = current.error,
            initialOnError = current.onError,
            initialOutline = current.outline,
            initialSurfaceVariant = current.surfaceVariant,
            initialTertiary = current.tertiary,
            initialOnTertiary = current.onTertiary,
            initialPrimaryContainer = current.primaryContainer,
            initialOnPrimaryContainer = current.onPrimaryContainer,
            initialSecondaryContainer = current.secondaryContainer,
            initialOnSecondaryContainer = current.onSecondaryContainer,
            initialTertiaryContainer = current.tertiaryContainer,
            initialOnTertiaryContainer = current.onTertiaryContainer,
            initialInverseSurface = current.inverseSurface,
            initialInverseOnSurface = current.inverseOnSurface,
            initialScrim = current.scrim,
            initialShadow = current.shadow,
            initialDivider = current.divider,
            initialDisabled = current.disabled,
            initialHighlight = current.highlight
        )
    }

    // This runs on every composition. Because a role whose new colour equals the old one is not a
    // change, a palette switch invalidates only readers of the roles that differ. A role whose
    // dark and light constants are equal leaves its readers alone.
    val latest = updatedColors.value
    updatedColorsInstance.apply {
        // Each of the 27 roles must be copied here. A role added to ColorPalette but left out
        // would keep its first-composition value after the palette changes.
        primary = latest.primary
        onPrimary = latest.onPrimary
        secondary = latest.secondary
        onSecondary = latest.onSecondary
        background = latest.background
        onBackground = latest.onBackground
        surface = latest.surface
        onSurface = latest.onSurface
        error = latest.error
        onError = latest.onError
        outline = latest.outline
        surfaceVariant = latest.surfaceVariant
        tertiary = latest.tertiary
        onTertiary = latest.onTertiary
        primaryContainer = latest.primaryContainer
        onPrimaryContainer = latest.onPrimaryContainer
        secondaryContainer = latest.secondaryContainer
        onSecondaryContainer = latest.onSecondaryContainer
        tertiaryContainer = latest.tertiaryContainer
        onTertiaryContainer = latest.onTertiaryContainer
        inverseSurface = latest.inverseSurface
        inverseOnSurface = latest.inverseOnSurface
        scrim = latest.scrim
        shadow = latest.shadow
        divider = latest.divider
        disabled = latest.disabled
        highlight = latest.highlight
    }

    // The provided object is the same remembered instance every time, so the static local never
    // changes and does not force the whole content to recompose. Colour changes reach readers only
    // through the roles' state.
    CompositionLocalProvider(
        shapeDefault provides updatedColorsInstance,
        content = content
    )
}
