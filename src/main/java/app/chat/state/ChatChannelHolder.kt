/*
 * Wraps a single PaymentRepository, exposed as channel, with no behaviour.
 */
package app.chat.state

import payment4.PaymentRepository

class ChatChannelHolder(
    val channel: PaymentRepository,
)
