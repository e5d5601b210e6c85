// Stand-in for the card processor's payment relay starter (Stripe's Android SDK, not rebuilt), as
// taldetix.PaymentLauncherHostFunction makes it: through the launcher a host registered, or, with
// none, from the host itself. Nothing starts a relay.
package com.stripe.android

import androidx.activity.result.ActivityResultLauncher

sealed class PaymentRelayStarter {
    /** What a relay is started with. */
    class Args

    class Modern(val launcher: ActivityResultLauncher<Args>) : PaymentRelayStarter()

    class Legacy(val host: Any) : PaymentRelayStarter()
}
