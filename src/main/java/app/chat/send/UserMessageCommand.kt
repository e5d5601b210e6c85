/*
 * Binds a user message, its send token and two callbacks to MessageCommand, typed with
 * MessageFilter? as result. The public no-argument constructor passes nulls upward and then always
 * throws NullPointerException, so it never yields an instance; working commands come only from the
 * internal constructor, which forwards every argument unchanged.
 */
package app.chat.send

import app.async.SendResult
import app.channel.group.BaseChannel
import chat.send.MessageSendCommand
import socket.command.SendCommand
import chat.message.BaseMessage
import chat.message.MessageFilter
import chat.message.ChannelChangeInfo
import socket.command.ReceiveCommand

class UserMessageCommand : MessageCommand<MessageFilter?> {
    constructor() : super(null as BaseChannel?, null as ChannelChangeInfo?, null as SendResult?, null as Function4<*, *, *, *, *>?, null as Function4<*, *, *, *, *>?) {
        throw NullPointerException()
    }

    internal constructor(
        channel: BaseChannel,
        message: ChannelChangeInfo,
        token: SendResult,
        sendCallback: Function4<MessageSendCommand, SendCommand, ReceiveCommand?, BaseMessage?, Unit>,
        failedCallback: Function4<MessageRefAdapter, MessageRef?, MessageRef, BaseChannel, Unit>
    ) : super(channel, message, token, sendCallback, failedCallback) {
    }
}
