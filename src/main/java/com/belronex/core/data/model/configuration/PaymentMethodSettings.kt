/*
 * Holds payment-method flags that Gson fills from JSON, with each property bound to the key of the
 * same name.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so the class can be built with no arguments. isApplePayEnabled
 * alone is nullable, so an unset value stays distinct from false. allowCashAsDefault is the only
 * flag that defaults to true.
 */
data class PaymentMethodSettings(
    @SerializedName("isApplePayEnabled") val isApplePayEnabled: Boolean? = null,
    @SerializedName("isBusinessAccountEnabled") val isBusinessAccountEnabled: Boolean = false,
    @SerializedName("isCashEnabled") val isCashEnabled: Boolean = false,
    @SerializedName("isCreditCardEnabled") val isCreditCardEnabled: Boolean = false,
    @SerializedName("isGooglePayEnabled") val isGooglePayEnabled: Boolean = false,
    @SerializedName("allowCashAsDefault") val allowCashAsDefault: Boolean = true,
    @SerializedName("isTormenixCardEnabled") val isTormenixCardEnabled: Boolean = false,
    @SerializedName("isPaymentMethodRequired") val isPaymentMethodRequired: Boolean = false,
    @SerializedName("isPaymentMethodPromptEnabled") val isPaymentMethodPromptEnabled: Boolean = false,
    @SerializedName("isPaymentMethodScreenEnabled") val isPaymentMethodScreenEnabled: Boolean = false,
)
