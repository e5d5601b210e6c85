/*
 * Stand-ins for Jetpack Compose's fonts (androidx.compose.ui.text.font) under the short names the
 * files use: FontWeight (D_2), Font (u_2), FontFamily (v_2). Nothing is drawn; a family names its
 * fonts.
 */
@file:Suppress("unused", "ClassName")

package Z0

/** FontWeight, 1 to 1000. */
data class D_2(val weight: Int) : Comparable<D_2> {
    override fun compareTo(other: D_2) = weight.compareTo(other.weight)

    companion object {
        @JvmField val j = D_2(100)
        @JvmField val k = D_2(200)
        @JvmField val l = D_2(300)
        /** Normal. */
        @JvmField val m = D_2(400)
        /** Medium. */
        @JvmField val n_3 = D_2(500)
        /** SemiBold. */
        @JvmField val o = D_2(600)
        /** Bold. */
        @JvmField val p = D_2(700)
        /** ExtraBold. */
        @JvmField val q = D_2(800)
        @JvmField val r = D_2(900)

        val Thin get() = j
        val ExtraLight get() = k
        val Light get() = l
        val Normal get() = m
        val Medium get() = n_3
        val SemiBold get() = o
        val Bold get() = p
        val ExtraBold get() = q
        val Black get() = r
        val W100 get() = j
        val W200 get() = k
        val W300 get() = l
        val W400 get() = m
        val W500 get() = n_3
        val W600 get() = o
        val W700 get() = p
        val W800 get() = q
        val W900 get() = r
    }
}

/** A font resource of a family. */
data class Font(val resId: Int, val weight: D_2 = D_2.m, val style: Int = 0)

/** FontKt: [a] a font from a resource. */
object u_2 {
    @JvmStatic
    fun a(resId: Int, weight: D_2?, defaults: Int): Font = Font(resId, weight ?: D_2.m)
}

/** FontFamily. */
open class v_2(val fonts: List<Font> = emptyList(), val name: String? = null) {
    constructor(vararg fonts: Font) : this(fonts.toList())

    companion object {
        val Default = v_2(name = "Default")
        val SansSerif = v_2(name = "SansSerif")
        val Serif = v_2(name = "Serif")
        val Monospace = v_2(name = "Monospace")
    }
}
