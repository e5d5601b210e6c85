package app.channel.group

import chat.listener.ReadReceiptCallback

/** The handler a user message's send answers (`sendUserMessageFlow`): the flow's callback. */
class UserMessageSendHandler(private val handler: ReadReceiptCallback) : ReadReceiptCallback by handler
