// Stand-in for the card processor's (Stripe's) customer sheet activity, with the called members
// only: its static marker [l], its view model factory's producer [j] and its view model [m]. Nothing
// in the app starts it.
package com.stripe.android.customersheet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CustomerSheetActivity : ComponentActivity() {
    @JvmField
    val j: () -> ViewModelProvider.Factory = { ViewModelProvider.NewInstanceFactory() }

    /** The sheet's view model, made by [j]'s factory and kept by the activity's view model store. */
    fun m(): h_2 = ViewModelProvider(this, j())[h_2::class.java]

    companion object {
        @JvmField
        var l = 0
    }
}
