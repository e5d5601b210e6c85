/*
 * Stand-ins for the chat UI kit's channel pieces (outside code) under the short names the chat
 * screen calls: the channel view model's parameters (g0_2), the channel view model (d0_2), which
 * opens the channel through the project's channel screen resources (`chat.channel.screen.DefaultChannelScreenResourceRepository`,
 * prepared by `prepareChannel`: the channel by its url, and the project's message list on the channel's message
 * collection, which follows the collection's changes and the channel's (its read receipts, the members typing), and loads the newer
 * messages left to load, as its list shows its newest end), sends the user's (the text
 * its input submits, as the input's `SubmitButton`) and, as the message menu's `ChatController`, reacts to, resends and deletes
 * a message through those resources, and the message menu dialog's state (p2_2).
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.chat5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.message.FileMessage
import app.message.AbstractMessageItem
import app.message.MessageEvent
import app.message.MessageItem
import chat.channel.screen.DefaultChannelScreenResourceRepository
import chat.channel.screen.prepareChannel
import chat.query.params.MessageListParams
import chat.state.LoadResult
import chat.state.MessagesState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import user.ConnectResult

/** The channel view model's parameters: the channel's url. */
class g0_2(val channelUrl: String)

/** The channel view model: [m] the messages shown and the members typing, [E] whether the channel was entered. */
class d0_2(private val params: g0_2) : ViewModel(), ChatController, SubmitButton {
    /** A member typing now; [c] their name. */
    class Row(private val name: String) {
        fun c(): String = name
    }

    /** The members typing now ([g]). */
    class Typing(private val rows: List<Row>) {
        fun g(): List<Row> = rows
    }

    /** The screen's state: loading until entered, then [messages], oldest first, and [a] the members typing. */
    class UiState(val loading: Boolean, val messages: List<AbstractMessageItem>, private val typing: Typing) {
        fun a(): Typing = typing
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

    private val state = MutableStateFlow(UiState(true, emptyList(), Typing(emptyList())))
    @JvmField val m: StateFlow<UiState> = state
    @JvmField val E = Entry()

    /** The channel screen's resources, once its preparation has the channel and its message list. */
    private var resources: DefaultChannelScreenResourceRepository? = null
    private var shown: List<AbstractMessageItem> = emptyList()
    private var typing: List<Row> = emptyList()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The messages with their reactions, which the list shows under them.
            val list = MessageListParams().apply {
                previousResultSize = 30; nextResultSize = 30
                messagePayloadFilter = messagePayloadFilter.copy(includeReactions = true)
            }
            // The channel screen's preparation: the channel by its url, its repository, and the project's message list on
            // the channel's message collection (loads and changes kept as items, newest first, with each day's timeline item,
            // which the list hands the row like a message: the app's row shows it in its date slot). As its first run, the preparation
            // connects the kit's user, which the app's chat set-up hands the kit as it connects before the conversation opens. The list shows once the chat service answered its first load (`MemberJoinedEvent`), which is when
            // the channel counts as entered.
            val screen = DefaultChannelScreenResourceRepository(params.channelUrl, list)
            flow<Any> { prepareChannel(screen, false, Dispatchers.IO, Long.MAX_VALUE) }.collect { result ->
                val messages = (result as? LoadResult.Success<*>)?.value as? MessagesState ?: return@collect
                resources = screen
                // Subscribed at once, as the list's first load may already be under way (a later event replaces the one kept).
                // Each event's channel lists the members typing as it was told (a typing change comes as a `ChannelUpdateEvent`).
                launch(start = CoroutineStart.UNDISPATCHED) {
                    messages.messagesEvent().collect { event ->
                        show(typing = event.channel.members.filterIsInstance<ConnectResult>().map { Row(it.user.nickname) }, entered = event is MessageEvent.MemberJoinedEvent)
                    }
                }
                messages.totalMessages().collect { show(items = it) }
            }
        }
    }

    /** Shows the list's [items] and the members [typing] (else the last), and from the first load's answer on ([entered]) no longer as loading. */
    @Synchronized
    private fun show(items: List<AbstractMessageItem>? = null, typing: List<Row>? = null, entered: Boolean = false) {
        if (items != null) shown = items
        if (typing != null) this.typing = typing
        if (entered) E.i.value.value = true
        state.value = UiState(!E.i.value.value, shown.reversed(), Typing(this.typing))
        if (E.i.value.value) loadNewer()
    }

    private var loadingNewer = false

    /**
     * The list shows its newest end (it has no scroll), so while messages newer than the listed are left to load
     * (after a reconnect the collection has them so), the next ones are loaded, as the kit's list does with its end in view.
     */
    @Synchronized
    private fun loadNewer() {
        val screen = resources ?: return
        if (loadingNewer || !screen.hasNext()) return
        loadingNewer = true
        viewModelScope.launch(Dispatchers.IO) {
            while (screen.hasNext() && runCatching { screen.loadNext() }.isSuccess) Unit
            synchronized(this@d0_2) { loadingNewer = false }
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
        val screen = resources ?: return
        viewModelScope.launch(Dispatchers.IO) { runCatching { screen.sendUserMessage(text) } }
    }

    override fun updateMessage(message: MessageItem, emojiKey: String, selected: Boolean) {
        val screen = resources ?: return
        val item = message as? AbstractMessageItem ?: return
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { if (selected) screen.addReaction(item, emojiKey) else screen.deleteReaction(item, emojiKey) }
        }
    }

    override fun deleteMessage(message: MessageItem) {
        val screen = resources ?: return
        val item = message as? AbstractMessageItem ?: return
        viewModelScope.launch(Dispatchers.IO) { runCatching { screen.deleteMessage(item) } }
    }

    override fun resendMessage(message: MessageItem) {
        val screen = resources ?: return
        val item = message as? AbstractMessageItem ?: return
        viewModelScope.launch(Dispatchers.IO) { runCatching { screen.resendMessage(item) } }
    }

    // The kit's thread and file screens and its own input's wiring are not stood in.
    override fun openThread(message: MessageItem) {}
    override fun onMessageClick(message: FileMessage) {}
    override fun reconnect() {}
    override fun setLoading(loading: Boolean) {}
    override fun setLastRead(text: String, value: Long) {}

    override fun onCleared() {
        resources?.dispose()
    }
}

/** The message menu dialog's state ([b] whether it shows). */
object p2_2 {
    @JvmStatic
    fun b(): MutableState<Boolean> = remember { mutableStateOf(false) }
}
