/*
 * Stand-in for the outlined Compose node step (androidx.compose.runtime.Updater) the compiled-form
 * files call as S_2.a: it stores the composite key hash and applies it to the current node.
 */
@file:Suppress("unused", "ClassName")

package x

import androidx.compose.runtime.Composer

object S_2 {
    @JvmStatic
    fun <T> a(hash: Int, composer: Composer, value: Int, setter: Function2<T, Int, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply<Int, T>(value) { setter.invoke(this, it) }
    }
}
