/*
 * Holds four composable lambdas, each built once as a property of a singleton and later invoked
 * with a Compose Composer and a changed bitmask. Each lambda skips its group when the composer
 * allows skipping. Otherwise it emits a single call driven by a fixed integer resource identifier.
 */
package app.checkout

import Q0.e_2
import R.n4_2
import R.t1_2
import androidx.compose.runtime.Composer

object PairingComposables {
    val pairingTitle = h0.a_2(296467086, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every other argument is a fixed zero, null or false, so title and subtitle differ
            // only in the first integer passed in.
            n4_2.b(Dm.a_2.f(2131952275, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070)
        }
    })

    val pairingLogo = h0.a_2(-1939893940, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            t1_2.a(e_2.a(2131165505, composer, 0), null, null, 0L, composer, 48, 12)
        }
    })

    val pairingSubtitle = h0.a_2(1345350661, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            n4_2.b(Dm.a_2.f(2131952345, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070)
        }
    })

    val pairingHintIcon = h0.a_2(-1143596318, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            t1_2.a(e_2.a(2131165462, composer, 0), null, null, 0L, composer, 48, 12)
        }
    })
}
