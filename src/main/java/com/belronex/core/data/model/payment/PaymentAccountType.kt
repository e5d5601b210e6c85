/*
 * Account type that Gson serializes as lowercase "business" or "personal".
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName

enum class PaymentAccountType {
    @SerializedName("business")
    BUSINESS,

    @SerializedName("personal")
    PERSONAL
}
