package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2

/**
 * Gson fills this by the serialized names below; keys missing from the JSON leave fields null.
 * Several sub-objects (stripePaymentMethod, businessAccount, tormenixCard) may each be present or
 * absent, and nothing here enforces which one matches paymentProvider or paymentMethodType.
 */
data class PaymentMethodV2(
    @SerializedName("id") val id: String? = null,
    @SerializedName("canUseForBooking") val canUseForBooking: Boolean? = null,
    @SerializedName("paymentProvider") val paymentProvider: PaymentProvider? = null,
    @SerializedName("ownerType") val ownerType: PaymentAccountType? = null,
    @SerializedName("paymentMethodType") val paymentMethodType: PaymentMethodTypeV2? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("canPassengerEdit") val canPassengerEdit: Boolean? = null,
    @SerializedName("stripePaymentMethod") val stripePaymentMethod: ProviderPaymentMethod? = null,
    @SerializedName("businessAccount") val businessAccount: BusinessAccount? = null,
    @SerializedName("cardHolderName") val cardHolderName: String? = null,
    @SerializedName("tormenixCard") val tormenixCard: TormenixCard? = null,
)
