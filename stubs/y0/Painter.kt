/*
 * Stand-in for Jetpack Compose's Painter (androidx.compose.ui.graphics.painter) under the short
 * name the files use (a_2). The stand-in draws nothing: a painter names what it would draw, for
 * the printed tree.
 */
@file:Suppress("unused", "ClassName")

package y0

abstract class a_2 {
    /** What the painter draws, as the tree prints it. */
    open val name: String? get() = null
    open val intrinsicSize: androidx.compose.ui.geometry.Size get() = androidx.compose.ui.geometry.Size.Unspecified
}

/** A painter of a drawable resource, named by the resource's entry name. */
class ResourcePainter(val resId: Int, override val name: String?) : a_2()

/** A painter of a bitmap. */
class BitmapPainter(val image: Any?) : a_2() {
    override val name: String get() = "bitmap"
}

/** A painter of one colour. */
class ColorPainter(val color: t0.Y_2) : a_2() {
    override val name: String get() = color.toString()
}

/** The painter under the name the source-form files give an icon's reference. */
typealias ActionState = a_2
