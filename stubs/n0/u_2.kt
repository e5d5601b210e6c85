/*
 * Stand-in for the short name under which the dropdown field's state names its items' container
 * shape (n0.u_2): Compose's Shape, an alias that hands on to the Compose stand-in's.
 */
@file:Suppress("ClassName")

package n0

typealias u_2 = androidx.compose.ui.graphics.Shape
