/*
 * Holds two stored composable lambdas. The banner wraps the content lambda in PassengerTheme with
 * false as its first argument, and the content draws baseContent.
 */
package app.elnovia.pending

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.PassengerTheme

internal object PendingElnoViaComposables {
    /**
     * Both lambdas skip their body only when the low two bits of changed equal 2 and the composer
     * is skipping.
     */
    val contentComposable = composableLambdaInstance(
        -1495021764,
        false
    ) { _composer__: Composer, _changed: Int ->
        if (_changed and 3 == 2 && _composer__.skipping) { _composer__.skipToGroupEnd() } else { baseContent() }
    }
    val bannerComposable = composableLambdaInstance(
        182865446,
        false
    ) { composer: Composer, changed: Int ->
        if ((changed and 3) != 0x2 || !composer.skipping) PassengerTheme(false, contentComposable) else composer.skipToGroupEnd()
    }

}
