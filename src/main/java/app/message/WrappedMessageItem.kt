/*
 * An AbstractMessageItem over a ChannelChangeInfo message, typed as a SentMessage.
 */
package app.message

import chat.message.ChannelChangeInfo

class WrappedMessageItem(
    override val message: ChannelChangeInfo,
    index: Int,
    revision: Int
) : AbstractMessageItem(message, index, revision), SentMessage
