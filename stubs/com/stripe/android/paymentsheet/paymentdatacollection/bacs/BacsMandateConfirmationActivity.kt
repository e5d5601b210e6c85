// Stand-in for the card processor's (Stripe's) Bacs mandate confirmation activity, with the called
// members only: its static marker [k] and its view model [l]. Nothing in the app starts it.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BacsMandateConfirmationActivity : ComponentActivity() {
    /** The mandate's view model, kept by the activity's view model store. */
    fun l(): BacsMandateConfirmationViewModel = ViewModelProvider(this)[BacsMandateConfirmationViewModel::class.java]

    companion object {
        @JvmField
        var k = 0
    }
}
