/*
 * Stand-in for the outlined Compose node step (androidx.compose.runtime.Updater) the compiled-form
 * files call as g_2.b: it stores the composite key hash and applies it to the current node.
 */
@file:Suppress("unused", "ClassName")

package n

import androidx.compose.runtime.Composer

object g_2 {
    @JvmStatic
    fun <T> b(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) = x.S_2.a(hash, composer, value, setter)
}
