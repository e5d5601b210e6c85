/*
 * Describes one attribute extra as Gson maps it, with each JSON key matching its Kotlin property
 * name.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * All five properties are nullable and default to null, so any of them can be left out.
 */
data class AttributeExtra(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("displayName")
    val displayName: String? = null,
    @SerializedName("userInputType")
    val userInputType: String? = null
)
