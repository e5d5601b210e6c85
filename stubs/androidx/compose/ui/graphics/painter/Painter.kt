/*
 * Stand-in for Jetpack Compose's painters (androidx.compose.ui.graphics.painter), with the classes
 * of package y0.
 */
@file:Suppress("unused")

package androidx.compose.ui.graphics.painter

typealias Painter = y0.a_2
typealias BitmapPainter = y0.BitmapPainter
typealias ColorPainter = y0.ColorPainter
