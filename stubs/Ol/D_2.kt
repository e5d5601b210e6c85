/*
 * Stand-in for kotlin-reflect's internal package fragment under its short name (Ol.D_2): the
 * project reads only its map of members by name (q).
 */
@file:Suppress("ClassName")

package Ol

open class D_2(val q: Map<String, Any?>)
