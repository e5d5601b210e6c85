/*
 * Stand-in for kotlin-reflect's internal callable member descriptor under the short name the
 * selectors call it by (Bl.b_2).
 */
@file:Suppress("ClassName")

package Bl

interface b_2 : a_2 {
    override fun a(): b_2

    override fun v(): Collection<b_2>
}
