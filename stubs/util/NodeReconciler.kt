/*
 * Stand-in for the outlined Compose node step (androidx.compose.runtime.Updater) under the name
 * some files call it by: stores the composite key hash and applies it to the current node.
 */
package util

import androidx.compose.runtime.Composer

object NodeReconciler {
    @JvmStatic
    fun <T> apply(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) = x.S_2.a(hash, composer, value, setter)

    @JvmStatic
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) =
        x.S_2.a(hash, composer, value, setter)
}
