/*
 * Exposes imageLambda, a block that passes the painter for a fixed drawable resource id to t1_2.a.
 * It skips through w() when p2's low bits are 2 and t() returns false.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import R.t1_2

object ComposableSingletons2 {
    @JvmField
    val imageLambda: h0.a_2 = h0.a_2(-216377047, false, ImageContent)

    object ImageContent : (Composer, Int) -> Unit {


        override fun invoke(composer: Composer, p2: Int) {
            if (((p2 and 3) != 2 || !composer.t())) {
                t1_2.a(Q0.e_2.a(2131165496, composer, 0), null, null, 0L, composer, 48, 12)
            } else {
                composer.w()
                return
            }
        }

    }
}
