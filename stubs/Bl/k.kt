/*
 * Stand-in for kotlin-reflect's internal declaration descriptor under the short name the selectors
 * call it by (Bl.k): f_5() is its containing declaration.
 */
@file:Suppress("ClassName")

package Bl

interface k {
    fun f_5(): k?
}
