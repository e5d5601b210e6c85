package app.sync

import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.channel.options.ChannelOptions
import app.channel.results.MessageListAdapter
import app.collection.CacheStrategyType
import app.collection.GroupChannelHandler
import app.data.ChannelManager
import app.injection.AppComponent
import app.session.ChatServers
import app.session.ChatSession
import backend.jsonOf
import chat.listener.CollectionCallback
import chat.message.BaseMessage
import chat.query.params.MessageListParams
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.presentation.screens.login.waitFor
import exception.ApiException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue

/** The message list's next page, on the app's chat set-up and the chat server replacement: a collection opened at an older message pages forward to the newest. */
@RunWith(RobolectricTestRunner::class)
class MessageLoadTaskTest {
    private val servers = ChatServers()
    private val delegate = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).a() as AppComponent).sendbirdDelegate.value

    @After
    fun close() {
        servers.logOut(delegate)
        servers.stopServers()
    }

    @Test
    fun theNextPagesBringTheNewerMessagesUntilNoneAreLeft() {
        val chat = servers.chat
        chat.addUser("rider-8", "Ana", "chat-token-8")
        chat.addUser("driver-8", "Driver", null)
        val ride = chat.createChannel("ride-chat-8", "group", "rider-8", "driver-8")
        listOf("On my way", "At the door", "Here").forEach { chat.sendMessage(ride, "driver-8", jsonOf("message" to it)) }
        servers.pointHosts()
        delegate.init("ride-chat-app")
        runBlocking { delegate.connect("rider-8", "chat-token-8") }
        val manager = delegate.channelManager!!
        val channel = ChannelManager.getChannel(manager, ChannelType.GROUP, true, ride.url, true, false, false) as GroupChannel
        val dispatcher = (manager.context.requestQueue as ChatSession).commandDispatcher.sender
        // Opened after the first moment, one message a page: the first load brings the oldest.
        val collection = GroupChannelHandler(manager.context, manager, manager.messageManager, manager.statsCollector, { it(dispatcher) }, "rider-8", channel,
            ChannelOptions(MessageListParams().apply { previousResultSize = 0; nextResultSize = 1 }, 1L, false))
        val pages = LinkedBlockingQueue<List<String?>>()
        collection.initialize(CacheStrategyType.CACHE_AND_REPLACE_BY_API, object : CollectionCallback {
            override fun onResult(collection: ArrayList<*>?, e: ApiException?) { pages.add(collection.orEmpty().map { (it as BaseMessage).message }) }
            override fun onListResult(messages: List<BaseMessage>?, e: ApiException?) {}
        })
        assertEquals(listOf("On my way"), waitFor { pages.poll() })

        val handler = MessageListAdapter(object : kotlin.jvm.functions.Function2<Any?, Any?, Unit> {
            override fun invoke(list: Any?, e: Any?) { pages.add((list as List<*>?).orEmpty().map { (it as BaseMessage).message }) }
        })
        for (expected in listOf(listOf("At the door"), listOf("Here"), emptyList())) {
            app.async.ExecutorUtils.execute(collection.workerExecutor, MessageLoadTask(1, collection, handler))
            assertEquals(expected, waitFor { pages.poll() })
        }
        assertEquals(false, collection.hasNext())
        collection.dispose4(false)
    }
}
