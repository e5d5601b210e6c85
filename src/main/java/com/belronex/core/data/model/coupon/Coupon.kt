package com.belronex.core.data.model.coupon

import Tk.d_2

import com.belronex.core.data.model.monetary.MonetaryAmount

import t6.b_2

/**
 * Every field is nullable with a null default, so partial JSON parses. Dates stay as raw strings
 * and are only parsed during domain mapping.
 */
data class Coupon(
    @b_2("id") val id: String? = null,
    @b_2("code") val code: String? = null,
    @b_2("startDate") val startDate: String? = null,
    @b_2("displayName") val displayName: String? = null,
    @b_2("displayDescription") val displayDescription: String? = null,
    @b_2("active") val active: Boolean? = null,
    @b_2("status") val status: String? = null,
    @b_2("userId") val userId: String? = null,
    @b_2("updatedAt") val updatedAt: String? = null,
    @b_2("type") val type: String? = null,
    @b_2("providerId") val providerId: String? = null,
    @b_2("provider") val provider: String? = null,
    @b_2("fleetId") val fleetId: String? = null,
    @b_2("bookingChannelId") val bookingChannelId: String? = null,
    @b_2("bannerDisplayText") val bannerDisplayText: String? = null,
    @b_2("discount") val discount: MonetaryAmount? = null,
    @b_2("expirationDate") val expirationDate: String? = null,
    @b_2("fleetName") @property:d_2 val fleetName: String? = null
) {
    /**
     * Hand-written so the output keeps a fixed field order. It lists every field, including
     * fleetName, which carries the extra d_2 property annotation.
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
