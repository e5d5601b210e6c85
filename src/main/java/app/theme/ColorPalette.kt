/*
 * Holds the app's colour roles as Compose snapshot state, so composables that read a role
 * recompose when it is reassigned. The 27 base roles start from the constructor arguments and stay
 * writable. PassengerTheme builds one dark and one light instance, and ThemeWithColors copies the
 * active one into a single remembered instance on each composition. The many role names below are
 * read-only getters that forward to a base role, so they hold no state of their own and follow
 * every change to it.
 */
package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * Class containing all the color values used in the app
 */

class ColorPalette(
        initialPrimary: Color,
        initialOnPrimary: Color,
        initialSecondary: Color,
        initialOnSecondary: Color,
        initialBackground: Color,
        initialOnBackground: Color,
        initialSurface: Color,
        initialOnSurface: Color,
        initialError: Color,
        initialOnError: Color,
        initialOutline: Color,
        initialSurfaceVariant: Color,
        initialTertiary: Color,
        initialOnTertiary: Color,
        initialPrimaryContainer: Color,
        initialOnPrimaryContainer: Color,
        initialSecondaryContainer: Color,
        initialOnSecondaryContainer: Color,
        initialTertiaryContainer: Color,
        initialOnTertiaryContainer: Color,
        initialInverseSurface: Color,
        initialInverseOnSurface: Color,
        initialScrim: Color,
        initialShadow: Color,
        initialDivider: Color,
        initialDisabled: Color,
        initialHighlight: Color
) {
    /**
     * Structural equality means that writing a Color equal to the current one is not a change, so
     * its readers are not invalidated. Writing a different colour invalidates every scope that
     * read the role.
     */
    var primary by mutableStateOf(initialPrimary, structuralEqualityPolicy())
    var onPrimary by mutableStateOf(initialOnPrimary, structuralEqualityPolicy())
    var secondary by mutableStateOf(initialSecondary, structuralEqualityPolicy())
    var onSecondary by mutableStateOf(initialOnSecondary, structuralEqualityPolicy())
    var background by mutableStateOf(initialBackground, structuralEqualityPolicy())
    var onBackground by mutableStateOf(initialOnBackground, structuralEqualityPolicy())
    var surface by mutableStateOf(initialSurface, structuralEqualityPolicy())
    var onSurface by mutableStateOf(initialOnSurface, structuralEqualityPolicy())
    var error by mutableStateOf(initialError, structuralEqualityPolicy())
    var onError by mutableStateOf(initialOnError, structuralEqualityPolicy())
    var outline by mutableStateOf(initialOutline, structuralEqualityPolicy())
    /**
     * Every parameter is a Color, and darkColors and lightColors pass them by position. Reordering
     * or inserting a constructor parameter still compiles but shifts colours into the wrong roles;
     * surfaceVariant must stay right after outline.
     */
    var surfaceVariant by mutableStateOf(initialSurfaceVariant, structuralEqualityPolicy())
    var tertiary by mutableStateOf(initialTertiary, structuralEqualityPolicy())
    var onTertiary by mutableStateOf(initialOnTertiary, structuralEqualityPolicy())
    var primaryContainer by mutableStateOf(initialPrimaryContainer, structuralEqualityPolicy())
    var onPrimaryContainer by mutableStateOf(initialOnPrimaryContainer, structuralEqualityPolicy())
    var secondaryContainer by mutableStateOf(initialSecondaryContainer, structuralEqualityPolicy())
    var onSecondaryContainer by mutableStateOf(initialOnSecondaryContainer, structuralEqualityPolicy())
    var tertiaryContainer by mutableStateOf(initialTertiaryContainer, structuralEqualityPolicy())
    var onTertiaryContainer by mutableStateOf(initialOnTertiaryContainer, structuralEqualityPolicy())
    var inverseSurface by mutableStateOf(initialInverseSurface, structuralEqualityPolicy())
    var inverseOnSurface by mutableStateOf(initialInverseOnSurface, structuralEqualityPolicy())
    var scrim by mutableStateOf(initialScrim, structuralEqualityPolicy())
    var shadow by mutableStateOf(initialShadow, structuralEqualityPolicy())
    var divider by mutableStateOf(initialDivider, structuralEqualityPolicy())
    var disabled by mutableStateOf(initialDisabled, structuralEqualityPolicy())
    var highlight by mutableStateOf(initialHighlight, structuralEqualityPolicy())

    // The roles the screens read, each on the palette colour that serves it.
    val text: Color get() = onBackground
    /**
     * With no backing field, each name reads its base role's state on every access. A composable
     * reading textPrimary is therefore subscribed to onBackground and recomposes when it changes,
     * and pointing a name at another role restyles every screen that uses it.
     */
    val textPrimary: Color get() = onBackground
    val primaryText: Color get() = onBackground
    val content: Color get() = onBackground
    val icon: Color get() = onBackground
    val pinStem: Color get() = onBackground
    /**
     * Secondary, tertiary and inactive text, and onSurfaceVariant, resolve to outline, the same
     * role as the borders below, so changing outline restyles them all together.
     */
    val textSecondary: Color get() = outline
    val textTertiary: Color get() = outline
    val inactiveText: Color get() = outline
    val onSurfaceVariant: Color get() = outline
    val toneSecondary: Color get() = outline
    val textDisabled: Color get() = disabled
    /**
     * The variant outline and the quaternary tone follow divider, not outline.
     */
    val outlineVariant: Color get() = divider
    val toneQuaternary: Color get() = divider
    val accent: Color get() = primary
    val tintPrimary: Color get() = primary
    val link: Color get() = primary
    val badge: Color get() = primary
    val onAccent: Color get() = onPrimary
    /**
     * These container backgrounds read surface; baseline100 is the only name here that reads
     * background itself.
     */
    val backgroundPrimary: Color get() = surface
    val containerPrimary: Color get() = surface
    val itemBackground: Color get() = surface
    val cardBackground: Color get() = surface
    val tileBackground: Color get() = surface
    val headerBackground: Color get() = surface
    val topBarText: Color get() = onSurface
    /**
     * Secondary backgrounds, info boxes, banners, indicators and the close button all share
     * surfaceVariant.
     */
    val closeBackground: Color get() = surfaceVariant
    val backgroundSecondary: Color get() = surfaceVariant
    val backgroundInfo: Color get() = surfaceVariant
    val bannerBackground: Color get() = surfaceVariant
    val indicatorBackground: Color get() = surfaceVariant
    val titleBarBackground: Color get() = surface
    val baseline100: Color get() = background
    val contentColor: Color get() = onBackground
    val titleColor: Color get() = onBackground
    val titleText: Color get() = onBackground
    val inputText: Color get() = onBackground
    val iconPrimary: Color get() = onBackground
    val iconTint: Color get() = onBackground
    val bannerContent: Color get() = onBackground
    val border: Color get() = outline
    val borderColor: Color get() = outline
    val contentSecondary: Color get() = outline
    val contentTertiary: Color get() = outline
    val contentPrimary: Color get() = onBackground
    val surfaceSecondary: Color get() = surfaceVariant
    val contentVariant: Color get() = outline
    val secondaryContent: Color get() = outline
    val secondaryText: Color get() = outline
    val iconSecondary: Color get() = outline
    val textAccent: Color get() = primary
    val enabled: Color get() = primary
    val progressIndicator: Color get() = primary
    val loadingAnimation: Color get() = primary
    /**
     * All three error names resolve to the one error role, so they always show the same colour.
     */
    val backgroundError: Color get() = error
    val neonRed: Color get() = error
    /**
     * buttonLabel is the only name on onSecondary, and primaryVariant is the only one on
     * primaryContainer.
     */
    val buttonLabel: Color get() = onSecondary
    val differentErrorColor: Color get() = error
    val primaryVariant: Color get() = primaryContainer
    val markerOutline: Color get() = outline
    val chipBackground: Color get() = surfaceVariant
    /**
     * The chip's content uses onSurface while its background uses surfaceVariant.
     */
    val onChipBackground: Color get() = onSurface
    val neutral: Color get() = outline
    val subtleBackground: Color get() = surfaceVariant
    /**
     * Both placeholder names read outline, so they give the same colour in either palette.
     */
    val placeholderDark: Color get() = outline
    val placeholderLight: Color get() = outline
}
