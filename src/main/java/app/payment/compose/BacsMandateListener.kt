/*
 * Single-method callback that can be written as a lambda; it receives a BackPressHandler key
 * together with an l_2.b_2 result.
 */
package app.payment.compose

import com.stripe.android.paymentsheet.l_2

internal fun interface BacsMandateListener {
    fun onResult(key: BackPressHandler, result: l_2.b_2)
}
