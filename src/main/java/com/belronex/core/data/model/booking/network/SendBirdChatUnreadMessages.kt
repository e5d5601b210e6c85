/*
 * Gson-mapped unread message count, a non-nullable Int with no default.
 */
package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

data class SendBirdChatUnreadMessages(
    @SerializedName("unreadMessagesCount")
    val unreadMessagesCount: Int,
)
