/*
 * Holds one coupon parsed by Gson from JSON, with every field nullable, so an absent key leaves
 * that field null. The discount is nested as a MonetaryAmount, while dates and timestamps stay raw
 * strings at this layer. An explicit toString renders each field.
 */
package com.belronex.core.data.model.coupon

import Tk.d_2

import com.belronex.core.data.model.monetary.MonetaryAmount

import com.google.gson.annotations.SerializedName

/**
 * Every property is optional, so a payload missing any key, even id, still parses, and callers
 * must check each value for null before use.
 */
data class Coupon(
    @SerializedName("id") val id: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("displayDescription") val displayDescription: String? = null,
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("providerId") val providerId: String? = null,
    @SerializedName("provider") val provider: String? = null,
    @SerializedName("fleetId") val fleetId: String? = null,
    @SerializedName("bookingChannelId") val bookingChannelId: String? = null,
    @SerializedName("bannerDisplayText") val bannerDisplayText: String? = null,
    @SerializedName("discount") val discount: MonetaryAmount? = null,
    @SerializedName("expirationDate") val expirationDate: String? = null,
    @SerializedName("fleetName") @property:d_2 val fleetName: String? = null
) {
    /**
     * Builds the text by concatenation in declaration order, so null fields print as the word null
     * and the discount shows through MonetaryAmount's own toString. A newly added property must
     * also be added here, or it will be left out of this text.
     */
    override fun toString(): String = "Coupon(" +
            "id=" + id +
            ", code=" + code +
            ", startDate=" + startDate +
            ", displayName=" + displayName +
            ", displayDescription=" + displayDescription +
            ", active=" + active +
            ", status=" + status +
            ", userId=" + userId +
            ", updatedAt=" + updatedAt +
            ", type=" + type +
            ", providerId=" + providerId +
            ", provider=" + provider +
            ", fleetId=" + fleetId +
            ", bookingChannelId=" + bookingChannelId +
            ", bannerDisplayText=" + bannerDisplayText +
            ", discount=" + discount +
            ", expirationDate=" + expirationDate +
            ", fleetName=" + fleetName +
            ")"
}
