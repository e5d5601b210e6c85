/*
 * Reads the saved selected payment method id from the custom fields store under a fixed key, with
 * null as the default.
 */
package app.payment

import app.result.Result
import custom.fields.store.CustomFieldsStore

class SelectedPaymentMethodStore(
    private val preferences: CustomFieldsStore
) {
    fun getSelectedPaymentMethodId(): Result<String?> {
        return preferences.getString("SELECTED_PAYMENT_METHOD_ID", null)
    }
}
