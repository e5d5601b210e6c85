// Stand-in for the card processor's browser authentication starter (Stripe's Android SDK, not
// rebuilt) under the package taldetix.BrowserAuthHostFunction names: through the launcher a host
// registered, or, with none, from the host with the default return URL. Nothing starts one.
package auth

import androidx.activity.result.ActivityResultLauncher
import com.stripe.android.auth.PaymentBrowserAuthContract
import urls.ReturnUrl

sealed class BrowserAuthContract {
    class Registered(val launcher: ActivityResultLauncher<PaymentBrowserAuthContract.Args>) : BrowserAuthContract()

    class Default(val host: Any, val defaultReturnUrl: ReturnUrl) : BrowserAuthContract()
}
