// Stand-in for the card processor's (Stripe's) customer sheet view model under its short name, with
// the called member only: [r0] takes the sheet's view actions (d_2), which it holds as [actions].
package com.stripe.android.customersheet

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class h_2 : ViewModel() {
    val actions = MutableStateFlow<List<d_2>>(emptyList())

    fun r0(action: d_2) {
        actions.value = actions.value + action
    }
}
