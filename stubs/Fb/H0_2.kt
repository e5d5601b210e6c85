/*
 * Stand-in for Dagger's null check of a provided value (dagger.internal.Preconditions
 * .checkNotNullFromProvides) under the short name a generated provider calls it by (H0_2.c).
 */
@file:Suppress("ClassName")

package Fb

object H0_2 {
    @JvmStatic
    fun <T : Any> c(value: T): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)
}
