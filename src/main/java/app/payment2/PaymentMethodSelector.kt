/*
 * Stores the chosen payment method id, which may be null, as a custom field and always reports an
 * empty outcome.
 */
package app.payment2

import app.result.Outcome
import custom.fields.store.CustomFieldsStore

class PaymentMethodSelector(val preferences: CustomFieldsStore) {
    fun selectPaymentMethod(paymentMethodId: String?): Outcome.Empty {
        preferences.storeCustomField("SELECTED_PAYMENT_METHOD_ID", paymentMethodId, null)
        return Outcome.Empty
    }

}
