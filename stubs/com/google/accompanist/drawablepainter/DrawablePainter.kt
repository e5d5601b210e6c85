/*
 * Stand-in for Accompanist's drawable painter (com.google.accompanist.drawablepainter, not served
 * here): a painter of an Android Drawable. Like the Compose stand-in's painters it draws nothing
 * and names what it would draw, for the printed tree.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Drawable

/** A painter of [drawable], named by the drawable's class. */
class DrawablePainter(val drawable: Drawable) : y0.a_2() {
    override val name: String get() = drawable.javaClass.simpleName
}

/** The painter that draws nothing, for a null drawable. */
object EmptyPainter : y0.a_2()

fun rememberDrawablePainter(drawable: Drawable?): y0.a_2 = if (drawable == null) EmptyPainter else DrawablePainter(drawable)
