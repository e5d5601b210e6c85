/*
 * Provides swipeToDismissLambda, whose block renders nothing: it returns at once, and calls w()
 * first only when the changed bits equal 16 under mask 17 and t() returns false.
 */
package app.ui.components2

import androidx.compose.runtime.Composer

object ComposableSingletons3 {
    @JvmField
    val swipeToDismissLambda: h0.a_2 = h0.a_2(642231864, false, SwipeToDismissContent)

    // The swipe background draws nothing.
    object SwipeToDismissContent : (E.e0_2, Composer, Int) -> Unit {
        override fun invoke(scope: E.e0_2, composer: Composer, changed: Int) {
            val composer2 = composer
            if ((changed and 17) != 16 || !composer2.t()) {
                return
            } else {
                composer2.w()
                return
            }
        }
    }
}
