// Stand-in for the card processor's (Stripe's) Bacs mandate confirmation view model, with the
// called members only: j0 takes a screen action (g_2) and hands it on to the app's
// coroutine for it (app.payment.compose), which emits the chosen option on i.
package com.stripe.android.paymentsheet.paymentdatacollection.bacs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.compose.BacsMandateOption
import app.payment.compose.onBackPressCoroutine
import app.payment.compose.onConfirmPressCoroutine
import app.payment.compose.onModifyDetailsPressedCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BacsMandateConfirmationViewModel : ViewModel() {
    internal val i = MutableSharedFlow<BacsMandateOption>()

    fun j0(action: g_2) {
        viewModelScope.launch {
            when (action) {
                is g_2.a_2 -> onBackPressCoroutine(this@BacsMandateConfirmationViewModel)
                is g_2.b_2 -> onConfirmPressCoroutine(this@BacsMandateConfirmationViewModel)
                is g_2.c_2 -> onModifyDetailsPressedCoroutine(this@BacsMandateConfirmationViewModel)
            }
        }
    }
}
