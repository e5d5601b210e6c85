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
     * Every color is backed by snapshot state. Writing a new value recomposes only the readers of
     * that property.
     */
    var primary by mutableStateOf(initialPrimary, structuralEqualityPolicy())
    /**
     * structuralEqualityPolicy means assigning an equal Color does not count as a change.
     * Rewriting the same palette every composition then triggers no recomposition.
     */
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
    /**
     * All fields are mutable vars so that ThemeWithColors can update one long-lived instance in
     * place instead of providing a new object.
     */
    var scrim by mutableStateOf(initialScrim, structuralEqualityPolicy())
    var shadow by mutableStateOf(initialShadow, structuralEqualityPolicy())
    var divider by mutableStateOf(initialDivider, structuralEqualityPolicy())
    var disabled by mutableStateOf(initialDisabled, structuralEqualityPolicy())
    var highlight by mutableStateOf(initialHighlight, structuralEqualityPolicy())
}
