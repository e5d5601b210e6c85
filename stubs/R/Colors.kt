/*
 * Stand-in for Jetpack Compose's material Colors (androidx.compose.material) under the short name
 * the compiled-form files use (o0_2): the colours by name, and under the short names (a..l, as
 * properties and as getters of packed colours) in the order primary, primaryVariant, secondary,
 * secondaryVariant, background, surface, error, onPrimary, onSecondary, onBackground, onSurface,
 * onError.
 */
@file:Suppress("unused", "ClassName")

package R

class o0_2(internal val values: LongArray, val isLight: Boolean) {
    val primary: t0.Y_2 get() = t0.Y_2(values[0])
    val primaryVariant: t0.Y_2 get() = t0.Y_2(values[1])
    val secondary: t0.Y_2 get() = t0.Y_2(values[2])
    val secondaryVariant: t0.Y_2 get() = t0.Y_2(values[3])
    val background: t0.Y_2 get() = t0.Y_2(values[4])
    val surface: t0.Y_2 get() = t0.Y_2(values[5])
    val error: t0.Y_2 get() = t0.Y_2(values[6])
    val onPrimary: t0.Y_2 get() = t0.Y_2(values[7])
    val onSecondary: t0.Y_2 get() = t0.Y_2(values[8])
    val onBackground: t0.Y_2 get() = t0.Y_2(values[9])
    val onSurface: t0.Y_2 get() = t0.Y_2(values[10])
    val onError: t0.Y_2 get() = t0.Y_2(values[11])

    /** primary. */
    val a: t0.Y_2 get() = t0.Y_2(values[0])
    fun a(): Long = values[0]
    /** primaryVariant. */
    val b: t0.Y_2 get() = t0.Y_2(values[1])
    fun b(): Long = values[1]
    /** secondary. */
    val c: t0.Y_2 get() = t0.Y_2(values[2])
    fun c(): Long = values[2]
    /** secondaryVariant. */
    val d: t0.Y_2 get() = t0.Y_2(values[3])
    fun d(): Long = values[3]
    /** background. */
    val e: t0.Y_2 get() = t0.Y_2(values[4])
    fun e(): Long = values[4]
    /** surface. */
    val f: t0.Y_2 get() = t0.Y_2(values[5])
    fun f(): Long = values[5]
    /** error. */
    val g: t0.Y_2 get() = t0.Y_2(values[6])
    fun g(): Long = values[6]
    /** onPrimary. */
    val h: t0.Y_2 get() = t0.Y_2(values[7])
    fun h(): Long = values[7]
    /** onSecondary. */
    val i: t0.Y_2 get() = t0.Y_2(values[8])
    fun i(): Long = values[8]
    /** onBackground. */
    val j: t0.Y_2 get() = t0.Y_2(values[9])
    fun j(): Long = values[9]
    /** onSurface. */
    val k: t0.Y_2 get() = t0.Y_2(values[10])
    fun k(): Long = values[10]
    /** onError. */
    val l: t0.Y_2 get() = t0.Y_2(values[11])
    fun l(): Long = values[11]

    fun copy(
        primary: t0.Y_2 = t0.Y_2(values[0]),
        primaryVariant: t0.Y_2 = t0.Y_2(values[1]),
        secondary: t0.Y_2 = t0.Y_2(values[2]),
        secondaryVariant: t0.Y_2 = t0.Y_2(values[3]),
        background: t0.Y_2 = t0.Y_2(values[4]),
        surface: t0.Y_2 = t0.Y_2(values[5]),
        error: t0.Y_2 = t0.Y_2(values[6]),
        onPrimary: t0.Y_2 = t0.Y_2(values[7]),
        onSecondary: t0.Y_2 = t0.Y_2(values[8]),
        onBackground: t0.Y_2 = t0.Y_2(values[9]),
        onSurface: t0.Y_2 = t0.Y_2(values[10]),
        onError: t0.Y_2 = t0.Y_2(values[11]),
        isLight: Boolean = this.isLight
    ): o0_2 = o0_2(longArrayOf(primary.a, primaryVariant.a, secondary.a, secondaryVariant.a, background.a, surface.a, error.a, onPrimary.a, onSecondary.a, onBackground.a, onSurface.a, onError.a), isLight)
}
