/*
 * Coil 3's SizeResolver (coil3.size, served) under the short name the image files use (F3.h_2).
 */
@file:Suppress("ClassName")

package F3

typealias h_2 = coil3.size.SizeResolver
