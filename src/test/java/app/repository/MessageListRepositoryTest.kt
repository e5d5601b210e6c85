/*
 * Runs DefaultMessageListRepository under Robolectric on the app's own injected chat delegate,
 * against the ChatServers replacement. The test seeds two users, a group channel and three driver
 * messages, points the SDK hosts at the servers, and then inits and connects the delegate. A local
 * open() builds a repository from a starting timestamp and previous/next page sizes. loaded()
 * waits for the first load before reading. Each repository is disposed before the next one is
 * opened. close() logs the delegate out before stopping the servers.
 */
package app.repository

import app.cache.ResourceCache
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.collection.MessageCollectionWrapper
import app.data.ChannelManager
import app.injection.AppComponent
import app.message.MessageEvent
import app.message.ScheduledMessage
import app.session.ChatServers
import backend.jsonOf
import chat.query.params.MessageListParams
import com.belronex.passengerapp.PassengerAppApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The conversation's message list (`DefaultMessageListRepository`) pages through a channel on the app's chat set-up and the chat server replacement. */
@RunWith(RobolectricTestRunner::class)
class MessageListRepositoryTest {
    private val servers = ChatServers()
    /**
     * The delegate comes from the application's generated component, so the test runs the app's
     * real chat set-up rather than one built here.
     */
    private val delegate = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value

    @After
    fun close() {
        servers.logOut(delegate)
        servers.stopServers()
    }

    /**
     * Drops ScheduledMessage entries and keeps only message texts. The assertions show the list is
     * ordered newest first.
     */
    private fun DefaultMessageListRepository.texts() = collectMessages().filterNot { it is ScheduledMessage }.map { it.message.message }

    /** The list's messages once the chat service answered its first load. */
    private fun DefaultMessageListRepository.loaded() = runBlocking {
        // The wait is capped at 20 seconds, so a load that never emits MemberJoinedEvent fails
        // with a timeout instead of hanging the run.
        withTimeout(20_000) { messagesEvent.first { it is MessageEvent.MemberJoinedEvent } }
        texts()
    }

    /** Opened at the first moment, one message a page, the list pages forward to the newest; opened at the newest, back to the oldest. */
    @Test
    fun theListPagesToTheNewerAndToTheOlderMessages() {
        val chat = servers.chat
        chat.addUser("rider-8", "Ana", "chat-token-8")
        chat.addUser("driver-8", "Driver", null)
        val ride = chat.createChannel("ride-chat-8", "group", "rider-8", "driver-8")
        // The messages are sent in this order, so "On my way" is the oldest and "Here" the newest.
        listOf("On my way", "At the door", "Here").forEach { chat.sendMessage(ride, "driver-8", jsonOf("message" to it)) }
        // The hosts have to be pointed before init and connect so the SDK reaches the replacement
        // servers.
        servers.pointHosts()
        delegate.init("ride-chat-app")
        runBlocking { delegate.connect("rider-8", "chat-token-8") }
        // The cast relies on the channel having been created with the "group" type above.
        val channel = ChannelManager.getChannel(delegate.channelManager!!, ChannelType.GROUP, true, ride.url, true, false, false) as GroupChannel
        // Builds a message collection at the given timestamp with the given page sizes, wraps it
        // with its channel, and runs the repository on Dispatchers.IO.
        fun open(startingPoint: Long, previous: Int, next: Int) = DefaultMessageListRepository(MessageCollectionWrapper(
            ResourceCache().createMessageCollection(channel, MessageListParams().apply { previousResultSize = previous; nextResultSize = next }, startingPoint), channel), Dispatchers.IO)

        // Starting point 1 lies before every message, with 0 back and 1 forward, so the first load
        // holds only the oldest message.
        val forward = open(1L, 0, 1)
        assertEquals(listOf("On my way"), forward.loaded())
        runBlocking { forward.loadNext() }
        assertEquals(listOf("At the door", "On my way"), forward.texts())
        // loadNext is called until hasNext turns false, which brings in all three messages.
        runBlocking { while (forward.hasNext()) forward.loadNext() }
        assertEquals(listOf("Here", "At the door", "On my way"), forward.texts())
        forward.dispose()

        // Long.MAX_VALUE lies after every message, with 1 back and 0 forward, so the first page is
        // "Here". Paging back then fills in the rest in the same newest-first order.
        val back = open(Long.MAX_VALUE, 1, 0)
        assertEquals(listOf("Here"), back.loaded())
        runBlocking { while (back.hasPrevious()) back.loadPrevious() }
        assertEquals(listOf("Here", "At the door", "On my way"), back.texts())
        back.dispose()
    }
}
