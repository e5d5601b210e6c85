/*
 * Stand-ins for Jetpack Compose's resource readers (androidx.compose.ui.res) under the short names
 * the compiled-form files call: painterResource (e_2.a), dimensionResource (f_2.a, in dp),
 * vectorResource (c_2.a).
 */
@file:Suppress("unused", "ClassName")

package Q0

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object e_2 {
    /** Source form, with the current composer. */
    @JvmStatic
    fun a(id: Int): y0.a_2 = a(id, androidx.compose.runtime.currentComposer, 0)

    @JvmStatic
    fun a(id: Int, composer: Composer, changed: Int): y0.a_2 = androidx.compose.ui.res.painter(composer.consume(LocalContext), id)
}

object f_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer): Float = androidx.compose.ui.res.dimension(composer.consume(LocalContext), id).value
}

object c_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer): y0.a_2 = androidx.compose.ui.res.painter(composer.consume(LocalContext), id)
}

/** dimensionResource under the name the source-form files import it by. */
object DimensionResources {
    @JvmStatic
    fun dimensionResource(id: Int): androidx.compose.ui.unit.Dp =
        androidx.compose.ui.res.dimension(androidx.compose.runtime.currentComposer.consume(LocalContext), id)
}

/** painterResource under the name the source-form files import it by. */
object ImageResource {
    @JvmStatic
    fun painterResource(id: Int): y0.a_2 = e_2.a(id)
}
