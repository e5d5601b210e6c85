package app.collection

import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import app.channel.options.ChannelOptions
import chat.listener.CollectionCallback
import chat.listener.GroupChannelEventListener
import chat.message.FileMessage
import com.sendbird.android.params.FileMessageCreateParams
import chat.listener.GroupChannelHandlerCallbacks
import chat.listener.GroupChannelListCallback
import chat.listener.GroupChannelsCallback
import app.channel.query.GroupChannelListQuery
import chat.query.params.ChannelListParams
import chat.message.BaseMessage
import chat.message.EmojiContainer
import channel2.FlowAwaiter
import chat.query.params.MessageListParams
import backend.jsonOf
import com.google.gson.JsonParser
import exception.ApiException
import exception.InvalidValueException
import net.ixleza.resendMessageFlow
import net.ixleza.sendFileMessageFlow
import net.ixleza.sendUserMessageFlow
import java.util.concurrent.LinkedBlockingQueue
import app.channel.group.GroupChannel
import app.data.ChannelManager
import app.injection.AppComponent
import app.session.ChatServers
import app.session.ChatSession
import app.network.ApiClient
import chat.message.ChannelChangeInfo
import chat.message.SendingStatus
import chat.result.MessageFlowEvent
import chatserver.ChatServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.login.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/** A group channel's messages through the chat SDK (its send flow, its message collection), on the app's chat set-up and the chat server replacement. */
@RunWith(RobolectricTestRunner::class)
class ChannelMessagesTest {
    private val servers = ChatServers()
    private val chat = servers.chat
    private val delegate = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value

    init {
        chat.addUser("rider-7", "Ana", "chat-token-7")
        chat.addUser("driver-7", "Driver", null)
    }

    @After
    fun close() {
        servers.logOut(delegate)
        servers.stopServers()
    }

    /** The rider's message goes out on the ride's channel: the flow gives the pending message at once, then the one the chat server took, which the channel holds and the chat cache keeps as sent. */
    @Test
    fun aUserMessageIsSentOnTheChannel() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        val channel = connectedTo(ride)

        val events = CopyOnWriteArrayList<MessageFlowEvent<ChannelChangeInfo>>()
        CoroutineScope(Dispatchers.IO).launch { channel.sendUserMessageFlow("At the entrance").collect { events.add(it) } }
        val sent = waitFor { (events.getOrNull(1) as? MessageFlowEvent.Sent)?.message }!!
        assertEquals(SendingStatus.PENDING, (events[0] as MessageFlowEvent.Initial).message.sendingStatus)
        assertEquals(SendingStatus.SUCCEEDED, sent.sendingStatus)
        assertEquals("At the entrance", ride.messages[sent.messageId]?.get("message")?.asString)
        // The chat cache keeps it as sent, in place of the pending message, and the channel takes it as its last message.
        val cache = delegate.channelManager!!.channelCache
        assertNotNull(waitFor { cache.getMessageById("ride-chat-7", false, sent.messageId)?.takeIf { cache.loadAllPendingMessages().isEmpty() } })
        assertEquals(sent.messageId, (cache.getChannel("ride-chat-7") as GroupChannel).cachedLastMessage?.messageId)
    }

    /** A message the lost connection failed is sent again on its own: the chat server drops the rider's socket on it, the send flow fails it when its ack does not come (30 s), and the chat SDK's auto-resender, started again when the rider is back, sends it. */
    @Test
    fun aMessageTheLostConnectionFailedIsResentOnceTheRiderIsBack() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        val channel = connectedTo(ride)
        chat.dropNextMessage = true

        val sent = CopyOnWriteArrayList<MessageFlowEvent<ChannelChangeInfo>>()
        CoroutineScope(Dispatchers.IO).launch { channel.sendUserMessageFlow("At the entrance").collect { sent.add(it) } }
        val failed = waitFor { (sent.getOrNull(1) as? MessageFlowEvent.Failed)?.message }!!
        assertEquals(SendingStatus.FAILED, failed.sendingStatus)

        assertNotNull(waitFor { ride.messages.values.map { it["message"].asString }.takeIf { it == listOf("At the entrance") } })
        // Sent, it leaves the chat cache's pending messages, where it waited registered for resending.
        val cache = delegate.channelManager!!.channelCache
        assertNotNull(waitFor { cache.takeIf { it.loadAllPendingMessages().isEmpty() } })
    }

    /** A message still waiting to be resent when the app stops is sent at its next start: the network goes while the message is on its way, so its ack does not come and it waits in the chat cache, pending and registered for resending; the next start's connect queues it again (`ConnectionSetupTask`) and sends it. */
    @Test
    fun aMessageWaitingToBeResentWhenTheAppStopsIsSentAtItsNextStart() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        val channel = connectedTo(ride)
        chat.loseNextMessage = true
        CoroutineScope(Dispatchers.IO).launch { channel.sendUserMessageFlow("At the entrance").collect {} }
        assertNotNull(waitFor { chat.loseNextMessage.takeIf { !it } })
        (delegate.channelManager!!.context as ApiClient).networkMonitor.updateConnection(false)
        val cache = delegate.channelManager!!.channelCache
        assertNotNull(waitFor { cache.loadAllPendingMessages().singleOrNull()?.takeIf { it.autoResendRegistered } })
        assertTrue(ride.messages.isEmpty())

        connectedAgainAtTheNextStart()
        assertNotNull(waitFor { ride.messages.values.map { it["message"].asString }.takeIf { it == listOf("At the entrance") } })
    }

    /** A message waiting to be resent whose channel is gone meanwhile is dropped: its resend finds no channel at the chat server (400201), so the channel leaves the chat cache with the message. */
    @Test
    fun aMessageWhoseChannelIsGoneIsDroppedWithTheChannel() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        val channel = connectedTo(ride)
        chat.dropNextMessage = true
        CoroutineScope(Dispatchers.IO).launch { channel.sendUserMessageFlow("At the entrance").collect {} }
        assertNotNull(waitFor { chat.dropNextMessage.takeIf { !it } })
        chat.channels.remove("ride-chat-7")

        val cache = delegate.channelManager!!.channelCache
        assertNotNull(waitFor { cache.takeIf { it.getChannel("ride-chat-7") == null && it.loadAllPendingMessages().isEmpty() } })
        assertTrue(ride.messages.isEmpty())
    }

    /** The rider's file message (a file at a URL, so no upload) goes out on the ride's channel through its send flow: the pending message at once, then the one the chat server took, which it keeps as a file message. */
    @Test
    fun aFileMessageIsSentOnTheChannel() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        val channel = connectedTo(ride)

        val events = CopyOnWriteArrayList<MessageFlowEvent<FileMessage>>()
        val params = FileMessageCreateParams(fileUrl = "https://files.example/receipt.pdf").apply { fileName = "receipt.pdf" }
        CoroutineScope(Dispatchers.IO).launch { channel.sendFileMessageFlow(params).collect { events.add(it) } }
        val sent = waitFor { (events.getOrNull(1) as? MessageFlowEvent.Sent)?.message }!!
        assertEquals(SendingStatus.PENDING, (events[0] as MessageFlowEvent.Initial).message.sendingStatus)
        assertEquals(SendingStatus.SUCCEEDED, sent.sendingStatus)
        assertEquals("FILE", ride.messages[sent.messageId]?.get("type")?.asString)
        assertEquals("https://files.example/receipt.pdf", ride.messages[sent.messageId]?.get("url")?.asString)

        // A message the chat server took is not sent again: the resend flow ends with the refusal.
        val refused = runBlocking(Dispatchers.IO) { runCatching { channel.resendMessageFlow(sent).collect {} }.exceptionOrNull() }
        assertTrue(refused is InvalidValueException)
        assertEquals(1, ride.messages.size)
    }

    /** The rider's photo the chat server refuses (the rider was removed from the channel meanwhile, 400108) fails and stays in the chat cache as failed, with its file, for the same user's next session. */
    @Test
    fun aRefusedPhotoStaysCachedAsFailedWithItsFile() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        val channel = connectedTo(ride)
        ride.members.remove("rider-7")

        val photo = java.io.File.createTempFile("door", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val events = CopyOnWriteArrayList<MessageFlowEvent<FileMessage>>()
        CoroutineScope(Dispatchers.IO).launch { runCatching { channel.sendFileMessageFlow(FileMessageCreateParams(photo)).collect { events.add(it) } } }
        assertEquals(400108, waitFor { (events.getOrNull(1) as? MessageFlowEvent.Failed)?.message }!!.errorCode)

        connectedAgainAtTheNextStart()
        val cache = delegate.channelManager!!.channelCache
        val failed = waitFor { cache.loadFailedMessages(channel).singleOrNull() } as FileMessage
        assertEquals(SendingStatus.FAILED, failed.sendingStatus)
        assertEquals(photo, failed.messageCreateParams?.file)
    }

    /** The rider's photo still waiting to be resent when the app stops (its FILE lost on the way, then the network gone) is sent at the next start as the file message it is: uploaded again from its file, which the chat cache kept. */
    @Test
    fun aPhotoWaitingToBeResentWhenTheAppStopsIsSentAsAFileAtItsNextStart() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        val channel = connectedTo(ride)
        chat.loseNextMessage = true
        val photo = java.io.File.createTempFile("door", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        CoroutineScope(Dispatchers.IO).launch { runCatching { channel.sendFileMessageFlow(FileMessageCreateParams(photo)).collect {} } }
        assertNotNull(waitFor { chat.loseNextMessage.takeIf { !it } })
        (delegate.channelManager!!.context as ApiClient).networkMonitor.updateConnection(false)
        assertNotNull(waitFor { delegate.channelManager!!.channelCache.loadAllPendingMessages().singleOrNull()?.takeIf { it.autoResendRegistered } })

        connectedAgainAtTheNextStart()
        val sent = waitFor { ride.messages.values.firstOrNull() }!!
        assertEquals(listOf("FILE", photo.name), listOf(sent["type"].asString, sent["file_name"].asString))
    }

    /** A reaction the chat server refuses (on a message it no longer has) comes back to the chat UI's channel repository as the server's error. */
    @Test
    fun aRefusedReactionReachesTheCallerAsTheServersError() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        chat.sendMessage(ride, "driver-7", jsonOf("message" to "On my way"))
        val (collection, loaded) = loadedCollection(connectedTo(ride))
        val message = waitFor { loaded.poll() }!!.single()
        ride.messages.clear()

        val refused = LinkedBlockingQueue<Throwable>()
        CoroutineScope(Dispatchers.IO).launch { runCatching { app.chat3.GroupChannelRepository(collection.handler.channel).addReaction(message, "thumbs-up") }.exceptionOrNull()?.let(refused::add) }
        assertEquals(400201, (refused.poll(30, TimeUnit.SECONDS) as? ApiException)?.code)
        collection.handler.dispose4(false)
    }

    /** The emojis the chat server lists (what the reactions are made of) reach the app as its emoji container. */
    @Test
    fun theServersEmojisComeAsTheEmojiContainer() {
        chat.emojis["thumbs-up"] = "https://emoji.example/thumbs-up.png"
        connectedTo(chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7"))

        val answered = LinkedBlockingQueue<Any>()
        CoroutineScope(Dispatchers.IO).launch { answered.add(FlowAwaiter.getEmojiContainer()!!) }
        val container = waitFor { answered.poll() } as EmojiContainer
        assertEquals(listOf("thumbs-up" to "https://emoji.example/thumbs-up.png"), container.emojis.map { it.key to it.value })
    }

    /** The rider reads the ride's channel (the chat UI's channel repository marks it read): the chat server takes the read, the channel's unread count goes to none, and the app's channel listeners hear of the changed channel. */
    @Test
    fun markingTheChannelReadClearsItsUnreadCountAndTellsTheListeners() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        chat.sendMessage(ride, "driver-7", jsonOf("message" to "On my way"))
        val channel = connectedTo(ride)
        assertEquals(1, channel.unreadMessageCount)

        val heard = LinkedBlockingQueue<Int>()
        delegate.channelManager!!.channelHandlers.subscribe(object : GroupChannelEventListener() {
            override fun onMessageSent(channel: BaseChannel, message: BaseMessage) {}
            override fun onChannelChanged(channel: BaseChannel) { if (channel.url == ride.url) heard.add((channel as GroupChannel).unreadMessageCount) }
        })
        app.chat3.GroupChannelRepository(channel).markAsRead()
        assertEquals(0, heard.poll(30, TimeUnit.SECONDS))
        assertEquals(0, channel.unreadMessageCount)
        assertTrue(ride.readAt.containsKey("rider-7"))
    }

    /**
     * The ride channel's message collection loads the channel's messages and hands on the driver's next one as it comes, and that
     * one again as the driver edits it, and its deletion as the driver deletes it (DELM on the socket); and the chat service's notice
     * posted on the channel (an admin message: ADMM on the socket).
     */
    @Test
    fun theMessageCollectionLoadsTheMessagesAndHearsTheDriversNextOne() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        chat.sendMessage(ride, "driver-7", jsonOf("message" to "On my way"))
        val (collection, loaded) = loadedCollection(connectedTo(ride))
        assertEquals(listOf("On my way"), waitFor { loaded.poll() }?.map { it.message })

        val atTheDoor = chat.channelCommand("MESG", jsonOf("channel_url" to "ride-chat-7", "message" to "At the door"), "driver-7")["msg_id"].asLong
        assertNotNull(waitFor { collection.added.find { it.message == "At the door" } })
        // The driver edits it: the collection hands on the message as it is now.
        chat.channelCommand("MEDI", jsonOf("channel_url" to "ride-chat-7", "msg_id" to atTheDoor, "message" to "At the back door"), "driver-7")
        assertNotNull(waitFor { collection.updated.find { it.messageId == atTheDoor && it.message == "At the back door" } })
        (java.net.URL("${servers.api.url}/v3/group_channels/ride-chat-7/messages/$atTheDoor").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "DELETE"
            setRequestProperty("Session-Key", chat.login("driver-7", null, null)["key"].asString)
            assertEquals(200, responseCode)
        }
        assertNotNull(waitFor { collection.deleted.find { it.messageId == atTheDoor } })

        (java.net.URL("${servers.api.url}/v3/group_channels/ride-chat-7/messages").openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Session-Key", chat.login("driver-7", null, null)["key"].asString)
            outputStream.use { it.write("""{"message_type":"ADMM","message":"Your driver has arrived"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        assertNotNull(waitFor { collection.added.find { it.message == "Your driver has arrived" } })
        collection.handler.dispose4(false)
    }

    /** The driver's poll comes with its message, which the collection's start syncs (the sync loop, `MessageSyncTask`); a vote on it, and a change of it, reach the open message collection (the vote the cached message too) as the socket tells them. */
    @Test
    fun aVoteOnTheDriversPollUpdatesTheMessage() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        val poll = chat.sendMessage(ride, "driver-7", jsonOf("message" to "Stop for coffee?", "poll" to JsonParser.parseString(
            """{"id":5,"title":"Stop for coffee?","updated_at":1,"options":[{"poll_id":5,"id":1,"text":"Yes","vote_count":0},{"poll_id":5,"id":2,"text":"No","vote_count":0}]}""")))
        val channel = connectedTo(ride)
        val (collection, loaded) = loadedCollection(channel)
        assertEquals(listOf("Yes", "No"), waitFor { loaded.poll() }!!.single().poll!!.options.map { it.text })
        // The collection's start syncs the channel's messages: its chunk spans the poll. Waited for, as that sync's page,
        // fetched before the vote and cached after it, would take the vote back.
        assertNotNull(waitFor { channel.messageChunk?.takeIf { it.startTs <= poll["created_at"].asLong && it.endTs >= poll["created_at"].asLong } })

        chat.vote(ride, poll["msg_id"].asLong, "driver-7", 1L)
        assertNotNull(waitFor { collection.updated.find { message -> message.poll?.options?.map { it.voteCount } == listOf(1L, 0L) } })
        val cache = delegate.channelManager!!.channelCache
        assertNotNull(waitFor { cache.getMessageById(ride.url, false, poll["msg_id"].asLong)?.poll?.options?.firstOrNull()?.voteCount?.takeIf { it == 1L } })

        // The driver changes the poll's title: the message takes the poll as the socket gives it.
        chat.updatePoll(ride, poll["msg_id"].asLong, "driver-7", "Coffee at the station?")
        assertNotNull(waitFor { collection.updated.find { it.poll?.title == "Coffee at the station?" } })
        collection.handler.dispose4(false)
    }

    /** A poll change the rider did not hear comes with the poll change logs (`MultiTaskCallable`, `PollUpdateListener`): the message takes the poll as the server has it, in the open collection and in the cache. */
    @Test
    fun thePollChangeLogsBringAPollChangeNotHeard() {
        val ride = chat.createChannel("ride-chat-8", "group", "rider-7", "driver-7")
        val poll = chat.sendMessage(ride, "driver-7", jsonOf("message" to "Stop for coffee?", "poll" to JsonParser.parseString(
            """{"id":6,"title":"Stop for coffee?","updated_at":1,"options":[{"poll_id":6,"id":1,"text":"Yes","vote_count":0}]}""")))
        val (collection, loaded) = loadedCollection(connectedTo(ride))
        assertNotNull(waitFor { loaded.poll() })
        // The poll changes at the server with no word on the socket.
        ride.messages.getValue(poll["msg_id"].asLong)["poll"].asJsonObject.apply {
            addProperty("title", "Coffee at the station?")
            addProperty("updated_at", System.currentTimeMillis())
        }

        collection.handler.requestChangeLogs2()
        assertNotNull(waitFor { collection.updated.find { it.poll?.title == "Coffee at the station?" } })
        // The cached message keeps the poll as the change logs gave it.
        val cache = delegate.channelManager!!.channelCache
        assertNotNull(waitFor { cache.getMessageById(ride.url, false, poll["msg_id"].asLong)?.poll?.title?.takeIf { it == "Coffee at the station?" } })
        collection.handler.dispose4(false)
    }

    /** A session key the chat service no longer takes is refreshed with the user's access token (`SessionRefresher`, a login on the open socket), and the request goes again with the new key. */
    @Test
    fun anExpiredSessionKeyIsRefreshedAndTheRequestSentAgain() {
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        connectedTo(ride)
        val expired = chat.sessions.filterValues { it == "rider-7" }.keys
        chat.sessions.keys.removeAll(expired)

        assertEquals(ride.url, runBlocking { delegate.getChannel(ride.url) }.url)
        // The session holds the key the chat service gave the refresh's login on the open socket.
        assertEquals("rider-7", chat.sessions[(delegate.channelManager!!.context.requestQueue as ChatSession).sessionKeyManager.url])
    }

    /** A channel the rider left elsewhere comes in the channel change logs as deleted: the channel list's collection drops it and tells its listener so. */
    @Test
    fun aChannelTheRiderLeftIsToldDeletedByTheChangeLogs() {
        val ride = chat.createChannel("ride-chat-9", "group", "rider-7", "driver-7")
        chat.sendMessage(ride, "driver-7", jsonOf("message" to "On my way"))
        connectedTo(ride)
        val manager = delegate.channelManager!!
        val dispatcher = (manager.context.requestQueue as ChatSession).commandDispatcher.sender
        val collection = GroupChannelCollection(manager.context, manager, manager.statsCollector, { it(dispatcher) }, "rider-7",
            GroupChannelListQuery(manager.context, manager, ChannelListParams()))
        val deleted = LinkedBlockingQueue<List<String>>()
        collection.changeHandler = object : GroupChannelListCallback {
            override fun onCreated(context: GroupChannelContext, channel: List<GroupChannel>) {}
            override fun onUpdated(context: GroupChannelContext, channel: List<GroupChannel>) {}
            override fun onFailed(context: GroupChannelContext, channelUrls: List<String>) { deleted.add(channelUrls) }
        }
        val loaded = LinkedBlockingQueue<List<String>>()
        collection.loadMore2(object : GroupChannelsCallback {
            override fun onResult(groupChannels: List<GroupChannel>?, e: ApiException?) { loaded.add(groupChannels.orEmpty().map { it.url }) }
        })
        assertEquals(listOf(ride.url), waitFor { loaded.poll() })

        ride.members.remove("rider-7")
        ride.leftAt["rider-7"] = System.currentTimeMillis()
        collection.requestChangeLogs3(null, false)
        assertEquals(listOf(ride.url), waitFor { deleted.poll() })
        assertTrue(collection.getSortedChannels().isEmpty())
        collection.dispose4(false)
    }

    /** A message collection over [channel] with the messages it hands on as added and as updated. */
    private class Collection(val handler: GroupChannelHandler) {
        val added = CopyOnWriteArrayList<BaseMessage>()
        val updated = CopyOnWriteArrayList<BaseMessage>()
        val deleted = CopyOnWriteArrayList<BaseMessage>()
    }

    /** The message collection over [channel] on the app's chat set-up, initialized: its first answer from the server comes on the queue. */
    private fun loadedCollection(channel: GroupChannel, previous: Int = 20): Pair<Collection, LinkedBlockingQueue<List<BaseMessage>>> {
        val manager = delegate.channelManager!!
        val dispatcher = (manager.context.requestQueue as ChatSession).commandDispatcher.sender
        val collection = Collection(GroupChannelHandler(manager.context, manager, manager.messageManager, manager.statsCollector, { it(dispatcher) }, "rider-7", channel,
            ChannelOptions(MessageListParams().apply { previousResultSize = previous; nextResultSize = 20 }, Long.MAX_VALUE, false)))
        collection.handler.eventHandler = object : GroupChannelHandlerCallbacks {
            // The collection hands its deleted messages on here (MessageListUpdater).
            override fun onCreated(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) { collection.updated.addAll(messages) }
            override fun onUpdated(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) { collection.added.addAll(messages) }
            override fun onFailed(context: GroupChannelContext, channelUrl: String) {}
            override fun onCancelled() {}
            // The collection hands its updated messages on here (MessageListRemover).
            override fun onFetched(context: MessageContext2, channel: BaseChannel, messages: List<BaseMessage>) { collection.deleted.addAll(messages) }
            override fun onCompleted(context: GroupChannelContext, channel: BaseChannel) {}
        }
        val loaded = LinkedBlockingQueue<List<BaseMessage>>()
        collection.handler.initialize(CacheStrategyType.CACHE_AND_REPLACE_BY_API, object : CollectionCallback {
            override fun onResult(collection: ArrayList<*>?, e: ApiException?) { loaded.add(collection.orEmpty().map { it as BaseMessage }) }
            override fun onListResult(messages: List<BaseMessage>?, e: ApiException?) {}
        })
        return collection to loaded
    }

    /** The app's next start: the chat set up anew (another application's set-up closes this one) and the rider connected again. */
    private fun connectedAgainAtTheNextStart() {
        delegate.init("another-chat-app")
        delegate.init("ride-chat-app")
        runBlocking { delegate.connect("rider-7", "chat-token-7") }
    }

    /** The rider connected through the app's chat set-up, and [ride] as the SDK reads it. */
    private fun connectedTo(ride: ChatServer.Channel): GroupChannel {
        servers.pointHosts()
        delegate.init("ride-chat-app")
        runBlocking { delegate.connect("rider-7", "chat-token-7") }
        return ChannelManager.getChannel(delegate.channelManager!!, ChannelType.GROUP, true, ride.url, true, false, false) as GroupChannel
    }
}
