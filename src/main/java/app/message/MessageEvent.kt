/*
 * Defines the events published about a channel's messages, each carrying the channel it concerns.
 * Added, updated and deleted events keep a message context and the affected items privately and
 * show them only through toString. Channel-level and member events expose just the channel
 * snapshot. Because the interface is sealed, a when over MessageEvent can list every case without
 * an else branch.
 */
package app.message

import app.collection.GroupChannelContext
import app.collection.MessageContext
import channel.ChannelInfo
import channel.ChannelSnapshot
import channel.EmptyChannelSnapshot

sealed interface MessageEvent {
    val channel: ChannelInfo

    /**
     * A singleton holding the empty channel snapshot, so even a no-change event has a non-null
     * channel.
     */
    object NoChangeEvent : MessageEvent {
        override val channel = EmptyChannelSnapshot
    }

    class MessagesAddedEvent(
        private val messageContext: MessageContext,
        override val channel: ChannelSnapshot,
        private val addedMessages: List<MessageItem>) : MessageEvent {
        /**
         * Prints under an OnMessagesAdded label rather than the class name; the updated and
         * deleted events follow the same pattern.
         */
        override fun toString(): String {
            return "OnMessagesAdded(messageContext=$messageContext, channel=$channel, addedMessages=$addedMessages)"
        }
    }

    class MessagesUpdatedEvent(
        private val messageContext: MessageContext,
        override val channel: ChannelSnapshot,
        private val updatedMessages: List<MessageItem> ) : MessageEvent {
        override fun toString(): String {
            return "OnMessagesUpdated(messageContext=$messageContext, channel=$channel, updatedMessages=$updatedMessages)"
        }
    }

    class MessagesDeletedEvent(
        private val messageContext: MessageContext,
        override val channel: ChannelSnapshot,
        private val deletedMessages: List<MessageItem>) : MessageEvent {
        override fun toString(): String {
            return "OnMessagesDeleted(messageContext=$messageContext, channel=$channel, deletedMessages=$deletedMessages)"
        }
    }

    /**
     * Carries only the new channel snapshot.
     */
    class ChannelChangedEvent(
        override val channel: ChannelSnapshot
    ) : MessageEvent

    class ChannelUpdateEvent(
        messageContext: GroupChannelContext,
        override val channel: ChannelSnapshot
    ) : MessageEvent {

    }
    /**
     * The channel is assigned in init from the constructor argument; the four member events that
     * follow use the same form.
     */
    class MembersChangedEvent(channel: ChannelSnapshot, list: List<MessageItem?>) : MessageEvent {
        override val channel: ChannelSnapshot
        init {
            this.channel = channel
        }
    }

    class MemberJoinedEvent(channel: ChannelSnapshot, list: List<MessageItem?>) : MessageEvent {
        override val channel: ChannelSnapshot
        init {
            this.channel = channel
        }
    }
    class MemberLeftEvent(channel: ChannelSnapshot, list: List<MessageItem?>) : MessageEvent {
        override val channel: ChannelSnapshot

        init {
            this.channel = channel
        }
    }
    class MemberMutedEvent(channel: ChannelSnapshot, list: List<MessageItem?>) : MessageEvent {
        override val channel: ChannelSnapshot
        init {
            this.channel = channel
        }
    }
    class MemberBannedEvent(channel: ChannelSnapshot, list: List<MessageItem?>) : MessageEvent {
        override val channel: ChannelSnapshot
        init {
            this.channel = channel
        }
    }

}
