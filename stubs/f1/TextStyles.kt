/*
 * Stand-ins for Jetpack Compose's text style values (androidx.compose.ui.text.style) under the
 * short names the files use: TextAlign (h_2), TextDecoration (i_2).
 */
@file:Suppress("unused", "ClassName")

package f1

/** TextAlign: 1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end. */
@JvmInline
value class h_2(val value: Int) {
    companion object {
        val Left = h_2(1)
        val Right = h_2(2)
        val Center = h_2(3)
        val Justify = h_2(4)
        val Start = h_2(5)
        val End = h_2(6)
    }
}

/** TextDecoration: [c] underline. */
class i_2 private constructor(val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val a = i_2("None")
        @JvmField val b = i_2("LineThrough")
        @JvmField val c = i_2("Underline")
        val None get() = a
        val LineThrough get() = b
        val Underline get() = c
    }
}
