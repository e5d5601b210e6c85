/*
 * Stand-in for kotlinx.coroutines' CoroutineScope under the short name some files use (Gm.I_2).
 */
@file:Suppress("ClassName")

package Gm

typealias I_2 = kotlinx.coroutines.CoroutineScope
