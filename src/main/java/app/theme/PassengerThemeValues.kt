package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * What PassengerTheme provides, under the names its readers use: the palette local (by each of
 * its names), the current palette, the typography and the shapes.
 */
object PassengerTheme {
    @JvmField val shapeDefault: ProvidableCompositionLocal<ColorPalette> = app.theme.shapeDefault
    @JvmField val localColors: ProvidableCompositionLocal<ColorPalette> = app.theme.shapeDefault
    @JvmField val localColorPalette: ProvidableCompositionLocal<ColorPalette> = app.theme.shapeDefault
    @JvmField val LocalColorPalette: ProvidableCompositionLocal<ColorPalette> = app.theme.shapeDefault
    @JvmField val LocalColors: ProvidableCompositionLocal<ColorPalette> = app.theme.shapeDefault
    @JvmField val localPalette: ProvidableCompositionLocal<ColorPalette> = app.theme.shapeDefault

    val colors: ColorPalette
        @Composable get() = app.theme.shapeDefault.current

    val typography: PassengerAppTypography get() = TypographyPresets.defaultTypography

    val shapes: androidx.compose.material.Shapes get() = AppSpacing.spacing
    val cornerShapes: androidx.compose.material.Shapes get() = AppSpacing.spacing
}
