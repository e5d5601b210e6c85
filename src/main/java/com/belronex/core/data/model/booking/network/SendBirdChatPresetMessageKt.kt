/*
 * Converts a network preset message into the domain SendbirdPresetMessage, copying id and
 * displayText unchanged.
 */
@file:JvmName("SendBirdChatPresetMessageKt")

package com.belronex.core.data.model.booking.network

import domain.SendbirdPresetMessage

fun SendBirdChatPresetMessage.toDomainSendbirdPresetMessage(): SendbirdPresetMessage {
    return SendbirdPresetMessage(
        id = this.id,
        displayText = this.displayText
    )
}
