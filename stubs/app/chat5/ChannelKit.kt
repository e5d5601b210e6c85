/*
 * Stand-ins for the chat UI kit's channel pieces (outside code) under the short names the chat
 * screen calls: the channel view model's parameters (g0_2), the channel view model (d0_2), which
 * enters the group channel through the chat SDK, lists its messages through the project's message list
 * (`app.repository.DefaultMessageListRepository` on the channel screen's message collection,
 * `ResourceCache.createMessageCollection`, `MessageCollectionWrapper`), which follows the collection's changes
 * and the channel's (its read receipts), sends the user's (the text its input submits, as the input's
 * `SubmitButton`) and, as the message menu's `ChatController`,
 * reacts to and deletes a message through the channel's repository (`app.chat3.GroupChannelRepository`), and the
 * message menu dialog's state (p2_2).
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.chat5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cache.ResourceCache
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.chat2.SendbirdSdk
import app.chat3.GroupChannelRepository
import app.message.FileMessage
import app.collection.MessageCollectionWrapper
import app.data.ChannelManager
import app.message.AbstractMessageItem
import app.message.MessageEvent
import app.message.ScheduledMessage
import app.repository.DefaultMessageListRepository
import app.message.MessageItem
import chat.query.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The channel view model's parameters: the channel's url. */
class g0_2(val channelUrl: String)

/** The channel view model: [m] the messages shown, [E] whether the channel was entered. */
class d0_2(private val params: g0_2) : ViewModel(), ChatController, SubmitButton {
    /** A message as the list shows it; [c] its key. */
    class Row(val item: AbstractMessageItem) {
        fun c(): Long = item.messageId
    }

    /** The message list, oldest first ([g]). */
    class Messages(private val rows: List<Row>) {
        fun g(): List<Row> = rows
    }

    /** The screen's state: loading until entered, then [a] the messages. */
    class UiState(val loading: Boolean, private val messages: Messages) {
        fun a(): Messages = messages
    }

    /** Whether the channel is entered, as [i] tells it to a collector ([Flag.c]). */
    class Entry {
        @JvmField val i = Flag()
    }

    class Flag {
        internal val value = MutableStateFlow(false)

        suspend fun c(collector: suspend (Boolean) -> Unit) {
            value.collect { collector(it) }
        }
    }

    private val state = MutableStateFlow(UiState(true, Messages(emptyList())))
    @JvmField val m: StateFlow<UiState> = state
    @JvmField val E = Entry()

    private var channel: GroupChannel? = null
    private var messageList: DefaultMessageListRepository? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val manager = manager()
            val entered = ChannelManager.getChannel(manager, ChannelType.GROUP, true, params.channelUrl, true, true, false) as GroupChannel
            channel = entered
            // The messages with their reactions, which the list shows under them.
            val list = MessageListParams().apply {
                previousResultSize = 30; nextResultSize = 30
                messagePayloadFilter = messagePayloadFilter.copy(includeReactions = true)
            }
            // The project's message list: the collection's loads and changes kept as items, newest first, with each
            // day's timeline item (the kit shows those as its own separators, not as message rows). The list shows once
            // the chat service answered its first load (`MemberJoinedEvent`), which is when the channel counts as entered.
            val repository = DefaultMessageListRepository(MessageCollectionWrapper(ResourceCache().createMessageCollection(entered, list, Long.MAX_VALUE), entered), Dispatchers.IO)
            messageList = repository
            repository.messagesEvent.collect { event ->
                if (event is MessageEvent.MemberJoinedEvent) E.i.value.value = true
                val items = repository.collectMessages().filterNot { it is ScheduledMessage }.reversed()
                state.value = UiState(!E.i.value.value, Messages(items.map(::Row)))
            }
        }
    }

    /** Whether the input holds text (its send's state). */
    override var enabled = false

    /** The text the input submitted last (its send, or a preset message's chip): sent to the channel. */
    override var label = ""
        set(value) {
            field = value
            sendUserMessage(value)
        }

    /** Sends [text] to the channel; the sent message is listed once the chat service has it. */
    fun sendUserMessage(text: String) {
        val target = channel ?: return
        manager().messageManager.sendUserMessage(target, UserMessageCreateParams(text)) { _, _ -> }
    }

    override fun updateMessage(message: MessageItem, emojiKey: String, selected: Boolean) {
        val target = channel ?: return
        val sent = (message as? AbstractMessageItem)?.message ?: return
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                if (selected) GroupChannelRepository(target).addReaction(sent, emojiKey)
                else GroupChannelRepository(target).deleteReaction(sent, emojiKey)
            }
        }
    }

    override fun deleteMessage(message: MessageItem) {
        val target = channel ?: return
        viewModelScope.launch(Dispatchers.IO) { runCatching { GroupChannelRepository(target).deleteMessage(message.messageId) } }
    }

    // The kit's thread and file screens and its own input's wiring are not stood in.
    override fun openThread(message: MessageItem) {}
    override fun onMessageClick(message: FileMessage) {}
    override fun reconnect() {}
    override fun setLoading(loading: Boolean) {}
    override fun setLastRead(text: String, value: Long) {}

    private fun manager(): ChannelManager = SendbirdSdk.main(true).getChannelManager()

    override fun onCleared() {
        messageList?.dispose()
    }
}

/** The message menu dialog's state ([b] whether it shows). */
object p2_2 {
    @JvmStatic
    fun b(): MutableState<Boolean> = remember { mutableStateOf(false) }
}
