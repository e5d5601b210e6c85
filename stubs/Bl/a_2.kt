/*
 * Stand-in for kotlin-reflect's internal callable descriptor under the short name the selectors
 * call it by (Bl.a_2): a() is its original, v() the descriptors it overrides.
 */
@file:Suppress("ClassName")

package Bl

interface a_2 : k {
    fun a(): a_2

    fun v(): Collection<a_2>
}
