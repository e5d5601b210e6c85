/*
 * Stand-in for Jetpack Compose's Updater.set (androidx.compose.runtime) under the name some files
 * call it by: sets a value on the current node when it is new or changed.
 */
package node

import androidx.compose.runtime.Composer

object ComposerSetter {
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: Function2<T, V, Unit>) = M0.O_2.d(composer, value, block)
}
