/*
 * Stand-ins for the chat UI kit's channel pieces (outside code) under the short names the chat
 * screen calls: the channel view model's parameters (g0_2), the channel view model (d0_2), which
 * enters the group channel through the chat SDK, lists its messages through the channel screen's
 * message collection (`ResourceCache.createMessageCollection`, `MessageCollectionWrapper`), shows them
 * again when the channel changes (its read receipts), sends the user's (the text its input submits, as the input's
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
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.chat.send.MessageItemFactory
import app.chat2.SendbirdSdk
import app.chat3.GroupChannelRepository
import app.message.FileMessage
import app.collection.CacheStrategyType
import app.collection.GroupChannelContext
import app.collection.MessageCollectionWrapper
import app.collection.MessageContext2
import app.data.ChannelManager
import app.message.AbstractMessageItem
import app.message.MessageItem
import chat.listener.CollectionCallback
import chat.listener.GroupChannelHandlerCallbacks
import chat.message.BaseMessage
import chat.query.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import exception.ApiException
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
    private var collection: MessageCollectionWrapper? = null
    private val messages = ArrayList<BaseMessage>()
    /** The ids of the messages deleted while the conversation is open, which a load answered before the deletion still lists. */
    private val deletedIds = HashSet<Long>()

    /** The collection's changes after its first load: messages added, updated (a sent one in its pending one's place), deleted. */
    private val changes = object : GroupChannelHandlerCallbacks {
        override fun onUpdated(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) = messages.forEach(::add)
        override fun onFetched(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) = messages.forEach(::add)
        override fun onCreated(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) = remove(messages)
        override fun onFailed(context: GroupChannelContext, channelUrl: String) {}
        override fun onCancelled() {}
        override fun onCompleted(context: GroupChannelContext, channel: BaseChannel) = refresh(channel)
    }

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
            collection = MessageCollectionWrapper(ResourceCache().createMessageCollection(entered, list, Long.MAX_VALUE), entered).apply {
                setCallback(changes)
                initialize(CacheStrategyType.CACHE_AND_REPLACE_BY_API, object : CollectionCallback {
                    override fun onListResult(messages: List<BaseMessage>?, e: ApiException?) {
                        messages?.forEach(::add)
                    }

                    override fun onResult(collection: java.util.ArrayList<*>?, e: ApiException?) {
                        if (e == null) replace(collection.orEmpty().filterIsInstance<BaseMessage>())
                        E.i.value.value = true
                    }
                })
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
        manager().messageManager.sendUserMessage(target, UserMessageCreateParams(text)) { message, _ -> message?.let(::add) }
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

    @Synchronized
    private fun add(message: BaseMessage) {
        messages.removeAll { same(it, message) }
        if (message.messageId in deletedIds) return show()
        messages += message
        show()
    }

    /** The server's messages in the place of the cache's; those added since the load was asked (newer than all it gave) stay. */
    @Synchronized
    private fun replace(loaded: List<BaseMessage>) {
        val newest = loaded.maxOfOrNull { it.createdAt } ?: Long.MIN_VALUE
        messages.retainAll { shown -> shown.createdAt > newest && loaded.none { same(it, shown) } }
        messages += loaded.filter { it.messageId !in deletedIds }
        show()
    }

    /** The channel as it changed (its members' read receipts, which the rows' read state counts), shown again. */
    @Synchronized
    private fun refresh(changed: BaseChannel) {
        (changed as? GroupChannel)?.let { channel = it }
        show()
    }

    @Synchronized
    private fun remove(deleted: List<BaseMessage>) {
        deleted.mapNotNullTo(deletedIds) { it.messageId.takeIf { id -> id != 0L } }
        messages.removeAll { shown -> deleted.any { same(shown, it) } }
        show()
    }

    /** One message: the same id, or the same request (a pending message and the one the chat service took). */
    private fun same(a: BaseMessage, b: BaseMessage) =
        (a.messageId == b.messageId && b.messageId != 0L) || (!b.requestId.isNullOrEmpty() && a.requestId == b.requestId)

    private fun show() {
        messages.sortBy { it.createdAt }
        val target = channel ?: return
        state.value = UiState(false, Messages(messages.map {
            Row(MessageItemFactory.create(it, MessageItemFactory.index(it, target), MessageItemFactory.revision(it, target)))
        }))
    }

    override fun onCleared() {
        collection?.run {
            setCallback(null)
            cleanUp()
        }
    }
}

/** The message menu dialog's state ([b] whether it shows). */
object p2_2 {
    @JvmStatic
    fun b(): MutableState<Boolean> = remember { mutableStateOf(false) }
}
