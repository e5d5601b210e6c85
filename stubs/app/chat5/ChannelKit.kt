/*
 * Stand-ins for the chat UI kit's channel pieces (outside code) under the short names the chat
 * screen calls: the channel view model's parameters (g0_2), the channel view model (d0_2), which
 * enters the group channel through the chat SDK, loads its latest messages, adds those that come
 * after and sends the user's, the message menu dialog and its state (p2_2), and the list item
 * (MessageListItem) that composes a message with the content of its kind.
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.chat5

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.async.SendResult
import app.attachments.DialogMenuDetail
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.chat.send.MessageItemFactory
import app.chat2.SendbirdSdk
import app.data.ChannelManager
import app.message.AbstractMessageItem
import app.message.GroupMessage
import app.message.MessageItem
import app.message.SentMessage
import app.ui.content.MessageMenuDialogContract
import chat.listener.GroupChannelEventListener
import chat.message.BaseMessage
import chat.query.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import request.MessageSource

/** The channel view model's parameters: the channel's url. */
class g0_2(val channelUrl: String)

/** The channel view model: [m] the messages shown, [E] whether the channel was entered. */
class d0_2(private val params: g0_2) : ViewModel() {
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
    private val messages = ArrayList<BaseMessage>()

    private val listener = object : GroupChannelEventListener() {
        override fun onMessageSent(channel: BaseChannel, message: BaseMessage) {}

        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) {
            if (channel.url == params.channelUrl && message != null) add(message)
        }
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val manager = manager()
            val entered = ChannelManager.getChannel(manager, ChannelType.GROUP, true, params.channelUrl, true, true, false) as GroupChannel
            channel = entered
            manager.channelHandlers.subscribe(listener)
            val latest = manager.messageManager.fetchMessages(
                entered, SendResult.Timestamp(Long.MAX_VALUE), MessageListParams().apply { previousResultSize = 30 },
                MessageSource.EXTERNAL_COLLECTION, false, false,
            )
            latest.messages.forEach(::add)
            E.i.value.value = true
        }
    }

    /** Sends [text] to the channel; the sent message is listed once the chat service has it. */
    fun sendUserMessage(text: String) {
        val target = channel ?: return
        manager().messageManager.sendUserMessage(target, UserMessageCreateParams(text)) { message, _ -> message?.let(::add) }
    }

    private fun manager(): ChannelManager = SendbirdSdk.main(true).getChannelManager()

    @Synchronized
    private fun add(message: BaseMessage) {
        messages.removeAll { it.messageId == message.messageId && message.messageId != 0L }
        messages += message
        messages.sortBy { it.createdAt }
        val target = channel ?: return
        state.value = UiState(false, Messages(messages.map {
            Row(MessageItemFactory.create(it, MessageItemFactory.index(it, target), MessageItemFactory.revision(it, target)))
        }))
    }

    override fun onCleared() {
        runCatching { manager().channelHandlers.unsubscribe(listener) }
    }
}

/** The message menu dialog ([a]: the actions for a message, each a button; [b] whether it shows). */
object p2_2 {
    @JvmStatic
    fun b(): MutableState<Boolean> = remember { mutableStateOf(false) }

    @JvmStatic
    fun a(
        message: MessageItem,
        contract: MessageMenuDialogContract,
        actions: (MessageItem, MessageMenuDialogContract) -> List<DialogMenuDetail>,
        onDismiss: () -> Unit,
    ) = Column {
        actions(message, contract).forEach { action ->
            TextButton(onClick = { action.onClick(); onDismiss() }) { Text(action.title, color = action.color) }
        }
    }
}

/**
 * A message in the list: an admin (group) message with [groupContent], a sent message with
 * [myContent] when the connected user sent it, else with [otherContent]. The other slots (avatar,
 * nickname, reactions, thread, ...) are not composed: the stand-in draws the message only.
 */
fun MessageListItem(
    previous: MessageItem?, message: MessageItem, next: MessageItem?, modifier: Any?, p4: Any?, p5: Any?,
    onClick: (MessageItem) -> Unit, onLongClick: (MessageItem) -> Unit, p8: Any?, p9: Any?, p10: Any?,
    myContent: Function3<SentMessage, Composer, Int, Unit>?, p12: Any?, p13: Any?, p14: Any?,
    otherContent: Function3<SentMessage, Composer, Int, Unit>?, p16: Any?, p17: Any?, p18: Any?,
    groupContent: Function3<GroupMessage, Composer, Int, Unit>?, dateContent: Any?,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
) {
    composer.startReplaceableGroup(message.identifier.hashCode())
    when (message) {
        is GroupMessage -> groupContent?.invoke(message, composer, 0)
        is SentMessage -> {
            val mine = message.sender?.userId != null && message.sender?.userId == SendbirdSdk.getCurrentUser()?.userId
            (if (mine) myContent else otherContent)?.invoke(message, composer, 0)
        }
        else -> {}
    }
    composer.endReplaceableGroup()
}
