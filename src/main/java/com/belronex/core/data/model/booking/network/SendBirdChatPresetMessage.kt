/*
 * Preset chat message with a required id and display text, both mapped by Gson.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class SendBirdChatPresetMessage(
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "displayText")
    val displayText: String
)
