package googlepay

import org.json.JSONArray
import org.json.JSONObject
import payment3.GooglePayConstants

/**
 * The allowedPaymentMethods part of a Google Pay request: one CARD method with the supported auth
 * methods and networks. Billing address and tokenization are added only when given.
 */
object GooglePayJson {
    @JvmStatic
    fun allowedPaymentMethods(
        billingAddressRequired: Boolean?,
        billingAddressParameters: JSONObject?,
        tokenizationSpecification: JSONObject?,
    ): JSONArray {
        val parameters = JSONObject()
            .put("allowedAuthMethods", GooglePayConstants.ALLOWED_AUTH_METHODS)
            .put("allowedCardNetworks", GooglePayConstants.ALLOWED_CARD_NETWORKS)
        billingAddressRequired?.let { parameters.put("billingAddressRequired", it) }
        billingAddressParameters?.let { parameters.put("billingAddressParameters", it) }
        val card = JSONObject().put("type", "CARD").put("parameters", parameters)
        tokenizationSpecification?.let { card.put("tokenizationSpecification", it) }
        return JSONArray().put(card)
    }
}
