// Stand-in for the card processor's (Stripe's) CVC recollection activity, with the called members
// only: its static marker [k]. Nothing in the app starts it.
package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

import androidx.activity.ComponentActivity

class CvcRecollectionActivity : ComponentActivity() {
    companion object {
        @JvmField
        var k = 0
    }
}
