package app.theme

/**
 * Typography presets taken from ThemeDefaults
 */
object TypographyPresets {
    /**
     * These read ThemeDefaults when TypographyPresets is first accessed.
     */
    val defaultTypography = ThemeDefaults.defaultTypeScale

    val compactTypography = ThemeDefaults.emphasisTypeScale

    val largeTypography = ThemeDefaults.compactTypeScale

    /** The scales under the other names their readers use. */
    val boldTypography = ThemeDefaults.emphasisTypeScale
    val typography = ThemeDefaults.defaultTypeScale

    /** The scales by rank, as the tip screens read them: the default scale first, the compact one third. */
    val primary get() = defaultTypography
    val tertiary get() = largeTypography

    /** The scale the buttons' labels are read from. */
    val button get() = defaultTypography
}

/** The default type scale under the name the chat's message rows read it by. */
val appTypography get() = TypographyPresets.defaultTypography
