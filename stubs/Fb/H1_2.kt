/*
 * Stand-in for Jetpack Compose's listSaver (androidx.compose.runtime.saveable) under the short name
 * the compiled-form files call it by (H1_2.c).
 */
@file:Suppress("ClassName")

package Fb

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

object H1_2 {
    @JvmStatic
    fun <T, S> c(save: SaverScope.(T) -> List<S>, restore: (List<S>) -> T?) = listSaver(save, restore)
}
