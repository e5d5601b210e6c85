package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * PassengerApp-specific typography scale
 */
data class PassengerAppTypography(
    val display1: TextStyle,
    val display2: TextStyle,
    val display3: TextStyle,
    val display4: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val heading3: TextStyle,
    val heading4: TextStyle,
    val buttonText: TextStyle,
    val subHead: TextStyle,
    val bodyText: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle
) {
    // The role names the screens read; a role is the style of this scale and also names the same
    // role in the regular, bold and medium scales.
    val body get() = StyleRole(this) { it.bodyText }
    val bodyNormal get() = bodyText
    val body1 get() = bodyText
    val bodySmall get() = caption1
    val title get() = StyleRole(this) { it.heading4 }
    val sectionTitle get() = heading4
    val subtitle get() = subHead
    val heading get() = StyleRole(this) { it.heading2 }
    val headline get() = StyleRole(this) { it.heading1 }
    val h2 get() = heading2
    val label get() = StyleRole(this) { it.buttonText }
    val tabLabel get() = caption1
    val optionLabel get() = bodyText
    val caption get() = caption1
    val captionPro get() = caption2
    val noteStyle get() = caption1
    val rowStyle get() = bodyText
    val labelStyle get() = bodyText
    val headerStyle get() = heading2

    // The scales by weight.
    val regular get() = ThemeDefaults.defaultTypeScale
    val primary get() = ThemeDefaults.defaultTypeScale
    val secondary get() = ThemeDefaults.defaultTypeScale
    val bold get() = ThemeDefaults.emphasisTypeScale
    val medium get() = ThemeDefaults.compactTypeScale
    val compactTypography get() = TypographyPresets.compactTypography

    /** A role's style in [scale], with the same role in the other scales and its smaller and larger sizes. */
    class StyleRole(private val scale: PassengerAppTypography, private val role: (PassengerAppTypography) -> TextStyle) :
        TextStyle(role(scale).a, role(scale).textAlign, role(scale).lineHeight) {
        val regular get() = role(ThemeDefaults.defaultTypeScale)
        val bold get() = role(ThemeDefaults.emphasisTypeScale)
        val emphasized get() = role(ThemeDefaults.emphasisTypeScale)
        val medium get() = role(ThemeDefaults.compactTypeScale)
        val small get() = scale.caption1
        val large get() = scale.heading1
    }
}
