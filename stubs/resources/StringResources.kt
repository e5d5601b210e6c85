/*
 * Stand-in for Jetpack Compose's stringResource (androidx.compose.ui.res) under the name some
 * compiled-form files call it by.
 */
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object StringResources {
    @JvmStatic
    fun get(id: Int, composer: Composer): String = Dm.a_2.f(id, composer)

    fun getString(id: Int): String = stringResource(id)
}
