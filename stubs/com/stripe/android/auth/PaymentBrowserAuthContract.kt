// Stand-in for the card processor's browser authentication contract (Stripe's Android SDK, not
// rebuilt): the arguments a browser authentication is started with, as the launcher a host
// registers (taldetix.BrowserAuthHostFunction) types them. Nothing starts one.
package com.stripe.android.auth

class PaymentBrowserAuthContract {
    class Args
}
