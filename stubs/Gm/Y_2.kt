/*
 * Stand-in for kotlinx.coroutines' Dispatchers under the short name the compiled-form files read
 * (Gm.Y_2.a, the default dispatcher, handing on to Dispatchers.Default).
 */
@file:Suppress("ClassName")

package Gm

object Y_2 {
    @JvmField
    val a = Nm.c_2()
}
