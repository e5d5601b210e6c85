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

    // The palette under the group names the screens read it by.
    val accentColors: ColorPalette @Composable get() = colors
    val textColors: ColorPalette @Composable get() = colors
    val backgroundColors: ColorPalette @Composable get() = colors
    val brandColors: ColorPalette @Composable get() = colors
    val separatorColors: ColorPalette @Composable get() = colors
    val contentColors: ColorPalette @Composable get() = colors
    val extendedColors: ColorPalette @Composable get() = colors
    val appPalette: ColorPalette @Composable get() = colors
    val passengerColor: ColorPalette @Composable get() = colors
    val selectedBackground: androidx.compose.ui.graphics.Color @Composable get() = colors.primary

    val typography: PassengerAppTypography get() = TypographyPresets.defaultTypography

    val shapes: androidx.compose.material.Shapes get() = AppSpacing.spacing
    val cornerShapes: androidx.compose.material.Shapes get() = AppSpacing.spacing
}

/** PassengerTheme under the other names its readers use. */
typealias AppTheme = PassengerTheme
typealias PassengerAppTheme = PassengerTheme

/** The palette's composition local under the name its readers use. */
val LocalAppColors: ProvidableCompositionLocal<ColorPalette> get() = shapeDefault

/** The loading indicator's colour: the palette's. */
@Composable
fun defaultIndicatorColor(): androidx.compose.ui.graphics.Color = PassengerTheme.colors.progressIndicator

/** The buttons' height and shape. */
val ButtonHeight: androidx.compose.ui.unit.Dp get() = Dimens.buttonMinHeight
val ButtonShape: androidx.compose.ui.graphics.Shape get() = androidx.compose.foundation.shape.RoundedCornerShape(Dimens.buttonCornerRadius)

/** The palette under the name the buttons read it by. */
@Composable
fun themeColors(): ColorPalette = PassengerTheme.colors

/** PassengerTheme in the compiled form its compiled callers use: [content] composed inside the theme. */
@Composable
fun PassengerTheme(
    dark: Boolean,
    content: Function2<androidx.compose.runtime.Composer, Int, Any?>,
    composer: androidx.compose.runtime.Composer = androidx.compose.runtime.currentComposer,
    changed: Int = 0
) = PassengerTheme(dark) { content.invoke(composer, 0) }

/** The palette as the screens read it beside MaterialTheme's own values. */
val androidx.compose.material.MaterialTheme.colorPalette: ColorPalette
    @Composable get() = PassengerTheme.colors
