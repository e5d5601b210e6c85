/*
 * Stand-in for Jetpack Compose's saveable state (androidx.compose.runtime.saveable): the stand-in
 * keeps no saved instance state, so a saveable value is remembered for the composition's life.
 */
@file:Suppress("unused")

package androidx.compose.runtime.saveable

import androidx.compose.runtime.remember

interface SaverScope {
    fun canBeSaved(value: Any): Boolean = true
}

typealias Saver<Original, Saveable> = Z.A1_2<Original, Saveable>

fun <Original, Saveable> listSaver(save: SaverScope.(value: Original) -> List<Saveable>, restore: (list: List<Saveable>) -> Original?): Saver<Original, Any> =
    Z.A1_2(save, restore)

fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any>? = null, key: String? = null, init: () -> T): T =
    remember(*inputs, calculation = init)
