package net.ixleza

import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.data.ChannelManager
import app.injection.AppComponent
import app.session.ChatSession
import app.session2.LogoutReason
import chat.message.ChannelChangeInfo
import chat.message.SendingStatus
import chat.result.MessageFlowEvent
import chatserver.ChatApi
import chatserver.ChatServer
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.login.waitFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A message sent on a group channel through the chat SDK's send flow, on the app's chat set-up and the chat server replacement. */
@RunWith(RobolectricTestRunner::class)
class MessageSendFlowTest {
    private val chat = ChatServer().start()
    private val api = ChatApi(chat).start()
    private val hosts = mapOf(ChatSession.WS_HOST_PROPERTY to chat.wsUrl, ChatSession.API_HOST_PROPERTY to api.url)
    private val delegate = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).a() as AppComponent).sendbirdDelegate.value

    @After
    fun close() {
        // Logged out now, so the session does not log out later against the stopped server.
        (delegate.channelManager?.context?.requestQueue as? ChatSession)?.let { session ->
            CountDownLatch(1).also { done -> session.disconnect(LogoutReason.NORMAL) { done.countDown() } }.await(10, TimeUnit.SECONDS)
        }
        hosts.keys.forEach(System::clearProperty)
        api.stop()
        chat.shutdown()
    }

    /** The rider's message goes out on the ride's channel: the flow gives the pending message at once, then the one the chat server took, which the channel holds. */
    @Test
    fun aUserMessageIsSentOnTheChannel() {
        hosts.forEach(System::setProperty)
        chat.addUser("rider-7", "Ana", "chat-token-7")
        chat.addUser("driver-7", "Driver", null)
        val ride = chat.createChannel("ride-chat-7", "group", "rider-7", "driver-7")
        delegate.init("ride-chat-app")
        runBlocking { delegate.connect("rider-7", "chat-token-7") }
        val channel = ChannelManager.getChannel(delegate.channelManager!!, ChannelType.GROUP, true, "ride-chat-7", true, false, false) as GroupChannel

        val events = CopyOnWriteArrayList<MessageFlowEvent<ChannelChangeInfo>>()
        CoroutineScope(Dispatchers.IO).launch { channel.sendUserMessageFlow("At the entrance").collect { events.add(it) } }
        val sent = waitFor { (events.getOrNull(1) as? MessageFlowEvent.Sent)?.message }!!
        assertEquals(SendingStatus.PENDING, (events[0] as MessageFlowEvent.Initial).message.sendingStatus)
        assertEquals(SendingStatus.SUCCEEDED, sent.sendingStatus)
        assertEquals("At the entrance", ride.messages[sent.messageId]?.get("message")?.asString)
    }
}
