/*
 * Names three payment providers; Gson reads and writes each by its annotated name.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

enum class PaymentProvider {
    @SerializedName("stripe")
    STRIPE,

    @SerializedName("dispatchInvoice")
    DISPATCH_INVOICE,

    @SerializedName("tormenix")
    TORMENIX;

    /**
     * Returns the same text as each serialized name.
     */
    override fun toString(): String = when (this) {
        STRIPE -> "stripe"
        DISPATCH_INVOICE -> "dispatchInvoice"
        TORMENIX -> "tormenix"
    }
}
