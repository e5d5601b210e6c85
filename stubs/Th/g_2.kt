// Stand-in for the card processor's (Stripe's) Google Pay settings under a short name: a() is the
// tokenization specification a Google Pay request carries, naming the processor as gateway.
package Th

import android.content.Context
import org.json.JSONObject

class g_2(private val context: Context?) {
    fun a(): JSONObject = JSONObject()
        .put("type", "PAYMENT_GATEWAY")
        .put("parameters", JSONObject().put("gateway", "stripe"))
}
