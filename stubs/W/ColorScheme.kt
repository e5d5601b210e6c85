/*
 * Stand-in for Jetpack Compose's material3 ColorScheme (androidx.compose.material3) under the short
 * name the files use (H_2): the colours by name, and under the short names (a, b, ...) in the order primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim, surfaceBright, surfaceDim, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow, surfaceContainerLowest.
 */
@file:Suppress("unused", "ClassName")

package W

/**
 * Unlike material3's ColorScheme, whose constructor takes each colour as a separate Color
 * parameter, this stub takes one LongArray and reads it by index. It never checks the array's
 * size, so an array shorter than 36 entries fails only when a getter past its end is read, with
 * ArrayIndexOutOfBoundsException, not at construction. The array is kept as passed, so later
 * writes to it show through every getter.
 */
class H_2(internal val values: LongArray) {
    val primary: t0.Y_2 get() = t0.Y_2(values[0])
    val onPrimary: t0.Y_2 get() = t0.Y_2(values[1])
    val primaryContainer: t0.Y_2 get() = t0.Y_2(values[2])
    val onPrimaryContainer: t0.Y_2 get() = t0.Y_2(values[3])
    val inversePrimary: t0.Y_2 get() = t0.Y_2(values[4])
    val secondary: t0.Y_2 get() = t0.Y_2(values[5])
    val onSecondary: t0.Y_2 get() = t0.Y_2(values[6])
    val secondaryContainer: t0.Y_2 get() = t0.Y_2(values[7])
    val onSecondaryContainer: t0.Y_2 get() = t0.Y_2(values[8])
    val tertiary: t0.Y_2 get() = t0.Y_2(values[9])
    val onTertiary: t0.Y_2 get() = t0.Y_2(values[10])
    val tertiaryContainer: t0.Y_2 get() = t0.Y_2(values[11])
    val onTertiaryContainer: t0.Y_2 get() = t0.Y_2(values[12])
    val background: t0.Y_2 get() = t0.Y_2(values[13])
    val onBackground: t0.Y_2 get() = t0.Y_2(values[14])
    val surface: t0.Y_2 get() = t0.Y_2(values[15])
    val onSurface: t0.Y_2 get() = t0.Y_2(values[16])
    val surfaceVariant: t0.Y_2 get() = t0.Y_2(values[17])
    val onSurfaceVariant: t0.Y_2 get() = t0.Y_2(values[18])
    val surfaceTint: t0.Y_2 get() = t0.Y_2(values[19])
    val inverseSurface: t0.Y_2 get() = t0.Y_2(values[20])
    val inverseOnSurface: t0.Y_2 get() = t0.Y_2(values[21])
    val error: t0.Y_2 get() = t0.Y_2(values[22])
    val onError: t0.Y_2 get() = t0.Y_2(values[23])
    val errorContainer: t0.Y_2 get() = t0.Y_2(values[24])
    val onErrorContainer: t0.Y_2 get() = t0.Y_2(values[25])
    val outline: t0.Y_2 get() = t0.Y_2(values[26])
    val outlineVariant: t0.Y_2 get() = t0.Y_2(values[27])
    val scrim: t0.Y_2 get() = t0.Y_2(values[28])
    val surfaceBright: t0.Y_2 get() = t0.Y_2(values[29])
    val surfaceDim: t0.Y_2 get() = t0.Y_2(values[30])
    val surfaceContainer: t0.Y_2 get() = t0.Y_2(values[31])
    val surfaceContainerHigh: t0.Y_2 get() = t0.Y_2(values[32])
    val surfaceContainerHighest: t0.Y_2 get() = t0.Y_2(values[33])
    val surfaceContainerLow: t0.Y_2 get() = t0.Y_2(values[34])
    val surfaceContainerLowest: t0.Y_2 get() = t0.Y_2(values[35])

    /** The getters the compiled-form files call. */
    fun e(): t0.Y_2 = e
    fun h(): t0.Y_2 = h

    /** primary. */
    val a: t0.Y_2 get() = t0.Y_2(values[0])
    /** onPrimary. */
    val b: t0.Y_2 get() = t0.Y_2(values[1])
    /** primaryContainer. */
    val c: t0.Y_2 get() = t0.Y_2(values[2])
    /** onPrimaryContainer. */
    val d: t0.Y_2 get() = t0.Y_2(values[3])
    /** inversePrimary. */
    val e: t0.Y_2 get() = t0.Y_2(values[4])
    /** secondary. */
    val f: t0.Y_2 get() = t0.Y_2(values[5])
    /** onSecondary. */
    val g: t0.Y_2 get() = t0.Y_2(values[6])
    /** secondaryContainer. */
    val h: t0.Y_2 get() = t0.Y_2(values[7])
    /** onSecondaryContainer. */
    val i: t0.Y_2 get() = t0.Y_2(values[8])
    /** tertiary. */
    val j: t0.Y_2 get() = t0.Y_2(values[9])
    /** onTertiary. */
    val k: t0.Y_2 get() = t0.Y_2(values[10])
    /** tertiaryContainer. */
    val l: t0.Y_2 get() = t0.Y_2(values[11])
    /** onTertiaryContainer. */
    val m: t0.Y_2 get() = t0.Y_2(values[12])
    /** background. */
    val n: t0.Y_2 get() = t0.Y_2(values[13])
    /** onBackground. */
    val o: t0.Y_2 get() = t0.Y_2(values[14])
    /** surface. */
    val p: t0.Y_2 get() = t0.Y_2(values[15])
    /** onSurface. */
    val q: t0.Y_2 get() = t0.Y_2(values[16])
    /** surfaceVariant. */
    val r: t0.Y_2 get() = t0.Y_2(values[17])
    /** onSurfaceVariant. */
    val s: t0.Y_2 get() = t0.Y_2(values[18])
    /** surfaceTint. */
    val t: t0.Y_2 get() = t0.Y_2(values[19])
    /** inverseSurface. */
    val u: t0.Y_2 get() = t0.Y_2(values[20])
    /** inverseOnSurface. */
    val v: t0.Y_2 get() = t0.Y_2(values[21])
    /** error. */
    val w: t0.Y_2 get() = t0.Y_2(values[22])
    /** onError. */
    val x: t0.Y_2 get() = t0.Y_2(values[23])
    /** errorContainer. */
    val y: t0.Y_2 get() = t0.Y_2(values[24])
    /** onErrorContainer. */
    val z: t0.Y_2 get() = t0.Y_2(values[25])
    /** outline. */
    @get:JvmName("getA_")
    val A: t0.Y_2 get() = t0.Y_2(values[26])
    /** outlineVariant. */
    @get:JvmName("getB_")
    val B: t0.Y_2 get() = t0.Y_2(values[27])
    /** scrim. */
    @get:JvmName("getC_")
    val C: t0.Y_2 get() = t0.Y_2(values[28])
    /** surfaceBright. */
    @get:JvmName("getD_")
    val D: t0.Y_2 get() = t0.Y_2(values[29])
    /** surfaceDim. */
    @get:JvmName("getE_")
    val E: t0.Y_2 get() = t0.Y_2(values[30])
    /** surfaceContainer. */
    @get:JvmName("getF_")
    val F: t0.Y_2 get() = t0.Y_2(values[31])
    /** surfaceContainerHigh. */
    @get:JvmName("getG_")
    val G: t0.Y_2 get() = t0.Y_2(values[32])
    /** surfaceContainerHighest. */
    @get:JvmName("getH_")
    val H: t0.Y_2 get() = t0.Y_2(values[33])
    /** surfaceContainerLow. */
    @get:JvmName("getI_")
    val I: t0.Y_2 get() = t0.Y_2(values[34])
    /** surfaceContainerLowest. */
    @get:JvmName("getJ_")
    val J: t0.Y_2 get() = t0.Y_2(values[35])

    fun copy(
        primary: t0.Y_2 = this.primary,
        onPrimary: t0.Y_2 = this.onPrimary,
        primaryContainer: t0.Y_2 = this.primaryContainer,
        onPrimaryContainer: t0.Y_2 = this.onPrimaryContainer,
        inversePrimary: t0.Y_2 = this.inversePrimary,
        secondary: t0.Y_2 = this.secondary,
        onSecondary: t0.Y_2 = this.onSecondary,
        secondaryContainer: t0.Y_2 = this.secondaryContainer,
        onSecondaryContainer: t0.Y_2 = this.onSecondaryContainer,
        tertiary: t0.Y_2 = this.tertiary,
        onTertiary: t0.Y_2 = this.onTertiary,
        tertiaryContainer: t0.Y_2 = this.tertiaryContainer,
        onTertiaryContainer: t0.Y_2 = this.onTertiaryContainer,
        background: t0.Y_2 = this.background,
        onBackground: t0.Y_2 = this.onBackground,
        surface: t0.Y_2 = this.surface,
        onSurface: t0.Y_2 = this.onSurface,
        surfaceVariant: t0.Y_2 = this.surfaceVariant,
        onSurfaceVariant: t0.Y_2 = this.onSurfaceVariant,
        surfaceTint: t0.Y_2 = this.surfaceTint,
        inverseSurface: t0.Y_2 = this.inverseSurface,
        inverseOnSurface: t0.Y_2 = this.inverseOnSurface,
        error: t0.Y_2 = this.error,
        onError: t0.Y_2 = this.onError,
        errorContainer: t0.Y_2 = this.errorContainer,
        onErrorContainer: t0.Y_2 = this.onErrorContainer,
        outline: t0.Y_2 = this.outline,
        outlineVariant: t0.Y_2 = this.outlineVariant,
        scrim: t0.Y_2 = this.scrim,
        surfaceBright: t0.Y_2 = this.surfaceBright,
        surfaceDim: t0.Y_2 = this.surfaceDim,
        surfaceContainer: t0.Y_2 = this.surfaceContainer,
        surfaceContainerHigh: t0.Y_2 = this.surfaceContainerHigh,
        surfaceContainerHighest: t0.Y_2 = this.surfaceContainerHighest,
        surfaceContainerLow: t0.Y_2 = this.surfaceContainerLow,
        surfaceContainerLowest: t0.Y_2 = this.surfaceContainerLowest
    ): H_2 = H_2(longArrayOf(primary.a, onPrimary.a, primaryContainer.a, onPrimaryContainer.a, inversePrimary.a, secondary.a, onSecondary.a, secondaryContainer.a, onSecondaryContainer.a, tertiary.a, onTertiary.a, tertiaryContainer.a, onTertiaryContainer.a, background.a, onBackground.a, surface.a, onSurface.a, surfaceVariant.a, onSurfaceVariant.a, surfaceTint.a, inverseSurface.a, inverseOnSurface.a, error.a, onError.a, errorContainer.a, onErrorContainer.a, outline.a, outlineVariant.a, scrim.a, surfaceBright.a, surfaceDim.a, surfaceContainer.a, surfaceContainerHigh.a, surfaceContainerHighest.a, surfaceContainerLow.a, surfaceContainerLowest.a))
}
