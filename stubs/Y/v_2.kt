/*
 * Stand-in for material3's TypographyTokens under the short name the files use: the fifteen type
 * scale styles, by their names' alphabetical order (body, display, headline, label, title; large,
 * medium, small each), the stand-in's default style, as it draws nothing.
 */
@file:Suppress("ClassName")

package Y

import U0.G_2

object v_2 {
    @JvmField val a = G_2.Default; @JvmField val b = G_2.Default; @JvmField val c = G_2.Default; @JvmField val d = G_2.Default; @JvmField val e = G_2.Default
    @JvmField val f = G_2.Default; @JvmField val g = G_2.Default; @JvmField val h = G_2.Default; @JvmField val i = G_2.Default; @JvmField val j = G_2.Default
    @JvmField val k = G_2.Default; @JvmField val l = G_2.Default; @JvmField val m = G_2.Default; @JvmField val n = G_2.Default; @JvmField val o = G_2.Default
}
