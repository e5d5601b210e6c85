/*
 * Stand-ins for Jetpack Compose's animation (androidx.compose.animation) under the short names the
 * compiled-form files use: AnimatedVisibilityScope (K_2), AnimatedContentScope (r_2), the enter and
 * exit transitions (Y_2: b fadeIn, g fadeOut, c expandIn, d shrinkOut), AnimatedContent (p_2.a).
 */
@file:Suppress("unused", "ClassName")

package x

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

interface K_2

interface r_2

object Y_2 {
    @JvmStatic fun b(animationSpec: Any?, initialAlpha: Any?, defaults: Int): EnterTransition = androidx.compose.animation.fadeIn()
    @JvmStatic fun c(animationSpec: Any?, defaults: Int): EnterTransition = androidx.compose.animation.expandIn()
    @JvmStatic fun d(animationSpec: Any?, defaults: Int): ExitTransition = androidx.compose.animation.shrinkOut()
    @JvmStatic fun g(animationSpec: Any?, defaults: Int): ExitTransition = androidx.compose.animation.fadeOut()
}

/** AnimatedContent: composes the content of the current target. */
object p_2 {
    @JvmStatic
    fun a(
        targetState: Any?, modifier: Modifier?, transitionSpec: Any?, contentAlignment: Any?, label: String?, contentKey: Any?,
        content: Function4<r_2, Any?, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int
    ) = androidx.compose.animation.emitAnimatedContent(composer, targetState, modifier ?: Modifier) {
        content.invoke(androidx.compose.animation.AnimatedScopeImpl, it, composer, 0)
    }
}
