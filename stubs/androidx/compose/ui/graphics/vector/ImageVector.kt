/*
 * Stand-in for Jetpack Compose's vector images (androidx.compose.ui.graphics.vector): an image
 * vector is named for the tree; nothing is drawn.
 */
@file:Suppress("unused")

package androidx.compose.ui.graphics.vector

class ImageVector internal constructor(val name: String) {
    override fun toString() = name

    companion object
}

/** The painter of an image vector. */
class VectorPainter internal constructor(val image: ImageVector) : y0.a_2() {
    override val name: String get() = image.name
}

fun rememberVectorPainter(image: ImageVector): y0.a_2 = VectorPainter(image)

/** An icon of the material set, named only. */
fun materialIcon(name: String): ImageVector = ImageVector(name)
