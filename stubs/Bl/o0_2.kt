/*
 * Stand-in for kotlin-reflect's internal value parameter descriptor under the short name the
 * selectors call it by (Bl.o0_2).
 */
@file:Suppress("ClassName")

package Bl

interface o0_2 : a_2 {
    override fun a(): o0_2

    override fun v(): Collection<o0_2>
}
