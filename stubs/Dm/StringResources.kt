/*
 * Stand-in for Jetpack Compose's stringResource (androidx.compose.ui.res) under the short name the
 * compiled-form files call it by: a_2.f (a string), a_2.g (a formatted string).
 */
@file:Suppress("unused", "ClassName")

package Dm

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object a_2 {
    /** Source form, with the current composer. */
    @JvmStatic
    fun f(id: Int): String = f(id, androidx.compose.runtime.currentComposer)

    @JvmStatic
    fun f(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)

    @JvmStatic
    fun g(id: Int, formatArgs: Array<out Any?>, composer: Composer): String = composer.consume(LocalContext).getString(id, *formatArgs)
}

/** stringResource under the name the source-form files import it by. */
object StringResources {
    @JvmStatic
    fun stringResource(id: Int): String = a_2.f(id)
}
