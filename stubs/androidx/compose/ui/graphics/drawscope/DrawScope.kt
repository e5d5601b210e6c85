/*
 * Stand-in for Jetpack Compose's DrawScope (androidx.compose.ui.graphics.drawscope), with the
 * classes of package v0. Nothing is drawn.
 */
@file:Suppress("unused")

package androidx.compose.ui.graphics.drawscope

typealias DrawScope = v0.d_2

abstract class DrawStyle

object Fill : DrawStyle()

class Stroke(val width: Float = 0f, val miter: Float = 4f, val cap: Int = 0, val join: Int = 0, val pathEffect: Any? = null) : DrawStyle()

interface ContentDrawScope : DrawScope {
    fun drawContent()
}
