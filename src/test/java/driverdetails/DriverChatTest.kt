package driverdetails

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import app.chat5.d0_2
import chat.message.SendingStatus
import app.booking.BookingBackend
import app.booking.domain.SendbirdConfig2
import app.elnovia.endRideScreens
import app.elnovia.startScreenStepRun
import com.belronex.passengerapp.presentation.screens.bookingactivity.endRidesUnderWay
import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel
import app.channel.query.GroupChannelListQuery
import app.collection.GroupChannelCollection
import app.collection.GroupChannelContext
import app.dao.BaseDao
import app.message.FileMessageItem
import chat.message.FileMessage
import chat.listener.GroupChannelListCallback
import chat.listener.GroupChannelsCallback
import chat.query.params.ChannelListParams
import chat.query.params.GroupChannelUpdateParams
import exception.ApiException
import app.injection.AppComponent
import app.parcel.DomainCash
import app.parcel.PaymentMethod2
import app.prefs.AppPreferences
import app.location.LocationState
import app.location2.CurrentCoordinatesSource
import app.sendlocation.LocationShareStatus
import app.sendlocation.SendLivePassengerLocationUseCaseImpl
import app.session.ChatServers
import app.session.ChatSession
import app.emoji.EmojiManager
import app.repository.sendFileMessage
import backend.AuthArea
import backend.Backend
import backend.BookingArea
import backend.ConfigArea
import backend.MapsArea
import backend.jsonOf
import com.belronex.passengerapp.PassengerAppApplication
import com.belronex.passengerapp.R
import com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.screens.login.waitFor
import io.sentry.Sentry
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapper.wrap
import nav.BackStackEntry
import navigation.onboarding.onboarded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tokens.AuthTokens
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.Duration

/** The chat with the driver, opened from the driver details of a ride on the booking screen the launcher leads to. */
@RunWith(RobolectricTestRunner::class)
class DriverChatTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() {
            Backend.shared
        }
    }

    private val servers = ChatServers()
    private val chat = servers.chat
    private val api = servers.api
    /** The ride's chat as the backend gave it (its application, channel, the rider's chat user and token) and the driver's chat user. */
    private lateinit var ride: SendbirdConfig2
    private lateinit var driver: String

    @After
    fun close() {
        endRideScreens()
        Backend.shared.area<ConfigArea>().settings.addProperty("passengerLocationUpdateIntervalSec", 30)
        servers.logOut(((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value)
        servers.stopServers()
        Sentry.close()
    }

    /** The ride's chat user connects at the chat service, and the driver's unread messages on the ride's channel are counted in the driver details; the open conversation reads the driver's next message as it comes; the chat cache keeps the channel and a reaction to a message. */
    @Test
    fun openingTheChatConnectsAndCountsTheDriversUnreadMessages() {
        val details = rideWithTheDriversMessages("On my way", "Outside")
        val screen = AbstractComposeView.findAll(details.requireView()).first()
        // The chat's opening step that the message option runs, before its conversation shows (which reads the channel).
        runBlocking { details.viewModel.openChat() }

        assertNotNull(waitFor { chat.sockets[ride.userId] })
        assertNotNull(waitFor { details.viewModel.uiState.value.sendbirdState.unreadMessageCount.takeIf { it == 2 } })
        // The option shows the count on its badge.
        assertNotNull(waitFor { screen.rootNode().requireText("Message driver").parent!!.allTexts.takeIf { "2" in it } })
        // The channel read is kept in the chat cache database, from which it reads back with its unread count.
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        val cached = graph.sendbirdDelegate.value.channelManager!!.channelCache.getChannel(ride.channelUrl) as GroupChannel
        assertEquals(2, cached.unreadMessageCount)
        // The rider opens it with the driver details' message option.
        screen.rootNode().requireText("Message driver").performClick()

        // The driver's next message comes on the socket, once the conversation the option opened has loaded (the first
        // load reads and keeps the channel meanwhile): the open conversation shows it and reads it at the chat service,
        // and the driver details count none left.
        assertNotNull(waitFor { screen.rootNode().takeIf { it.findText("On my way") != null && it.findText("Outside") != null } })
        val sent = chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "At the door"), driver)
        val atTheDoor = sent["msg_id"].asLong
        assertNotNull(waitFor { screen.rootNode().findText("At the door") })
        assertNotNull(waitFor { chat.channels[ride.channelUrl]!!.readAt[ride.userId]?.takeIf { it >= sent["created_at"].asLong } })
        assertNotNull(waitFor { details.viewModel.uiState.value.sendbirdState.unreadMessageCount.takeIf { it == 0 } })

        // The driver reacts to it, once it is cached: the cached message takes the reaction the socket tells of.
        val messages = graph.sendbirdDelegate.value.channelManager!!.channelCache
        assertNotNull(waitFor { messages.getMessageById(ride.channelUrl, false, atTheDoor) })
        driverReactsThumbsUp(ride.channelUrl, atTheDoor)
        assertNotNull(waitFor { messages.getMessageById(ride.channelUrl, false, atTheDoor)?.reactions?.get("thumbs-up")?.takeIf { it == listOf(driver) } })
    }

    /** The connected user's channel list loads the ride's channel through a query, and the driver's next message updates the listed channel as it comes. */
    @Test
    fun theChannelListLoadsTheRidesChannelAndANewMessageUpdatesIt() {
        val details = chatOpenedWithTheDriversMessage()

        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        val collection = channelList(graph.sendbirdDelegate.value.channelManager!!)
        val updated = java.util.concurrent.LinkedBlockingQueue<GroupChannel>()
        val created = java.util.concurrent.LinkedBlockingQueue<List<GroupChannel>>()
        collection.changeHandler = object : GroupChannelListCallback {
            override fun onCreated(context: GroupChannelContext, channel: List<GroupChannel>) { created.add(channel) }
            override fun onUpdated(context: GroupChannelContext, channel: List<GroupChannel>) { updated.addAll(channel) }
            override fun onFailed(context: GroupChannelContext, channelUrls: List<String>) {}
        }
        val loaded = java.util.concurrent.LinkedBlockingQueue<List<GroupChannel>>()
        collection.loadMore2(object : GroupChannelsCallback {
            override fun onResult(groupChannels: List<GroupChannel>?, e: ApiException?) { loaded.add(groupChannels ?: emptyList()) }
        })
        assertEquals(listOf(ride.channelUrl), loaded.poll(30, java.util.concurrent.TimeUnit.SECONDS)?.map { it.url })

        chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "At the door"), driver)
        val changed = updated.poll(30, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("At the door", changed?.cachedLastMessage?.message)

        // A channel made while the collection did not listen comes with the change logs its next check reads (the user's next login).
        val later = chat.createChannel("ride-chat-8", "group", ride.userId, driver)
        chat.sendMessage(later, driver, jsonOf("message" to "Your next ride"))
        collection.initialize()
        assertEquals(listOf("ride-chat-8"), created.poll(30, java.util.concurrent.TimeUnit.SECONDS)?.map { it.url })
        collection.dispose4(false)
    }

    /** The channel list pages: with two channels a page, the rider's three come in two pages (read from the cache once its channel sync is done), after which there are no more; while more remain, a change to the first page's older channel updates it in the list. */
    @Test
    fun theChannelListPagesThroughTheRidersChannels() {
        chatOpenedWithTheDriversMessage {
            listOf("ride-chat-5", "ride-chat-6").forEach { chat.sendMessage(chat.createChannel(it, "group", ride.userId, driver), driver, jsonOf("message" to "Thank you")) }
        }
        val manager = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!
        val dispatcher = (manager.context.requestQueue as ChatSession).commandDispatcher.sender
        val collection = GroupChannelCollection(manager.context, manager, manager.statsCollector, { it(dispatcher) }, ride.userId,
            GroupChannelListQuery(manager.context, manager, ChannelListParams(limit = 2)))
        assertNotNull(waitFor { manager.channelCache.takeIf { it.isChannelSyncComplete() } })

        val pages = java.util.concurrent.LinkedBlockingQueue<List<String>>()
        val callback = object : GroupChannelsCallback {
            override fun onResult(groupChannels: List<GroupChannel>?, e: ApiException?) { pages.add(groupChannels.orEmpty().map { it.url }) }
        }
        collection.loadMore2(callback)
        val first = pages.poll(30, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals(2, first.size)
        assertTrue(collection.hasMoreChannels())
        val changes = java.util.concurrent.LinkedBlockingQueue<String>()
        collection.changeHandler = object : GroupChannelListCallback {
            override fun onCreated(context: GroupChannelContext, channel: List<GroupChannel>) {}
            override fun onUpdated(context: GroupChannelContext, channel: List<GroupChannel>) { channel.forEach { changes.add("updated ${it.url}") } }
            override fun onFailed(context: GroupChannelContext, channelUrls: List<String>) { channelUrls.forEach { changes.add("deleted $it") } }
        }
        val older = collection.getSortedChannels().last().url
        chat.channelCommand("TPST", jsonOf("channel_url" to older), driver)
        assertEquals("updated $older", changes.poll(30, java.util.concurrent.TimeUnit.SECONDS))
        assertTrue(collection.getSortedChannels().any { it.url == older })
        collection.loadMore2(callback)
        val second = pages.poll(30, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals(setOf("ride-chat-5", "ride-chat-6", ride.channelUrl), (first + second).toSet())
        assertEquals(false, collection.hasMoreChannels())
        collection.dispose4(false)
    }

    /** The chat server drops the connection, which takes the rider out of the open channel entered: the SDK's set-up reconnects and enters it again. */
    @Test
    fun aLostConnectionComesBackAndEntersTheOpenChannelAgain() {
        chatOpenedWithTheDriversMessage()
        val manager = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!
        val lobby = chat.createChannel("lobby-7", "open")
        val channel = manager.createChannel(ChannelType.OPEN, jsonOf("channel_url" to "lobby-7")) as OpenChannel
        OpenChannel.OpenChannelUtils.connectAndWait(channel)
        OpenChannel.openChannelCache["lobby-7"] = channel
        assertEquals(setOf(ride.userId), lobby.participants)

        val socket = chat.sockets[ride.userId]!!
        socket.close(1001)
        assertNotNull(waitFor { chat.sockets[ride.userId]?.takeIf { it !== socket } })
        assertNotNull(waitFor { lobby.participants.takeIf { ride.userId in it } })
        OpenChannel.OpenChannelUtils.removeFromCache("lobby-7")
    }

    /** The chat service expires the rider's session key while the conversation is open: told (EXPR), the app refreshes it on its socket; the new key expired too, untold, the dropped connection's refused login refreshes it at the REST API and logs in again; the next reply is sent, without a logout. */
    @Test
    fun anExpiredSessionKeyIsRefreshedAndTheNextReplyIsSent() {
        val screen = conversationOpenedWithTheDriversMessage()
        chat.expireSessions(ride.userId)
        assertNotNull(waitFor { chat.sessions.values.takeIf { ride.userId in it } })

        chat.sessions.values.removeAll(setOf(ride.userId))
        val socket = chat.sockets[ride.userId]!!
        socket.close(1001)
        assertNotNull(waitFor { chat.sockets[ride.userId]?.takeIf { it !== socket } })
        screen.rootNode().performTextReplacement("See you soon")
        screen.rootNode().performImeAction()
        assertNotNull(waitFor { chat.channels[ride.channelUrl]!!.messages.values.firstOrNull { it["message"].asString == "See you soon" } })
    }

    /** The driver's photo is kept in the chat cache as the file message it is, and the cache outlives the session: the chat set up anew (as at the app's next start) keeps it for the same user. */
    @Test
    fun theDriversFileMessageStaysCachedForTheSameUsersNextSession() {
        val details = chatOpenedWithTheDriversMessage()

        val photo = chat.channelCommand("FILE", jsonOf("channel_url" to ride.channelUrl, "url" to "https://files.example/door.jpg", "file_name" to "door.jpg"), driver)["msg_id"].asLong
        assertNotNull(waitFor { details.viewModel.uiState.value.sendbirdState.unreadMessageCount.takeIf { it == 2 } })
        val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
        val delegate = graph.sendbirdDelegate.value
        val cache = delegate.channelManager!!.channelCache
        assertTrue(cache.getMessageById(ride.channelUrl, false, photo) is FileMessage)
        (cache.session.messageDao as BaseDao).database.rawQuery("SELECT message_type FROM sendbird_message_table WHERE message_id = ?", arrayOf(photo.toString())).use {
            assertTrue(it.moveToFirst())
            assertEquals("FILE", it.getString(0))
        }

        delegate.init("another-chat-app")
        delegate.init(ride.applicationId)
        runBlocking { delegate.connect(ride.userId, ride.accessToken) }
        assertTrue(delegate.channelManager!!.channelCache.getMessageById(ride.channelUrl, false, photo) is FileMessage)
    }

    /** A purge the chat service sets for the app (its configs' message purge offset of a channel custom type) reaches the chat cache at the next connect: the driver's message sent before it goes from the cache, in the channels of that type only. */
    @Test
    fun theAppsMessagePurgeOffsetPurgesTheCachedMessagesAtTheNextConnect() {
        chatOpenedWithTheDriversMessage { chat.channels.getValue(ride.channelUrl).customType = "ride" }
        val delegate = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value
        val atTheDoor = chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "At the door"), driver)["msg_id"].asLong
        chat.createChannel("support-7", "group", ride.userId, driver)
        val other = chat.channelCommand("MESG", jsonOf("channel_url" to "support-7", "message" to "Lost and found"), driver)
        val cache = delegate.channelManager!!.channelCache
        assertNotNull(waitFor { cache.getMessageById(ride.channelUrl, false, atTheDoor)?.let { cache.getMessageById("support-7", false, other["msg_id"].asLong) } })

        chat.configureApp(jsonOf("message_purge_offset" to jsonOf("ride" to other["created_at"].asLong + 1)))
        delegate.init("another-chat-app")
        delegate.init(ride.applicationId)
        runBlocking { delegate.connect(ride.userId, ride.accessToken) }
        assertNull(delegate.channelManager!!.channelCache.getMessageById(ride.channelUrl, false, atTheDoor))
        assertNotNull(delegate.channelManager!!.channelCache.getMessageById("support-7", false, other["msg_id"].asLong))
        assertEquals(chat.appConfigs.single()["ts"].asLong, app.prefs.AppPreferences.getLong("KEY_CURRENT_APP_CONFIG_TS"))
    }

    /** A purge the chat service sets while the rider is connected reaches the ride's channel held in memory at the reconnect: its last message, sent before the purge offset, is hidden. */
    @Test
    fun theAppsMessagePurgeOffsetHidesTheLastMessageOfTheChannelInMemoryAtTheReconnect() {
        chatOpenedWithTheDriversMessage()
        val cache = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!.channelCache
        val atTheDoor = chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "At the door"), driver)
        assertNotNull(waitFor { (cache.getChannel(ride.channelUrl) as GroupChannel).cachedLastMessage?.takeIf { it.messageId == atTheDoor["msg_id"].asLong } })

        chat.configureApp(jsonOf("message_purge_offset" to jsonOf("global" to atTheDoor["created_at"].asLong + 1)))
        val socket = chat.sockets[ride.userId]!!
        socket.close(1001)
        assertNotNull(waitFor { chat.sockets[ride.userId]?.takeIf { it !== socket } })
        assertNotNull(waitFor { (cache.getChannel(ride.channelUrl) as GroupChannel).takeIf { it.cachedLastMessage == null } })
        // The purged message goes from the cache database too.
        assertNotNull(waitFor { cache.takeIf { it.getMessageById(ride.channelUrl, false, atTheDoor["msg_id"].asLong) == null } })
    }

    /** The driver's photo, the ride channel's last message, shows on the channel list's entry of the channel as a file item with its name and address. */
    @Test
    fun theDriversPhotoShowsAsAFileItemOnTheChannelList() {
        chatOpenedWithTheDriversMessage()
        val photo = chat.channelCommand("FILE", jsonOf("channel_url" to ride.channelUrl, "url" to "https://files.example/door.jpg", "file_name" to "door.jpg"), driver)["msg_id"].asLong
        val cache = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!.channelCache
        val channel = waitFor { (cache.getChannel(ride.channelUrl) as GroupChannel).takeIf { it.cachedLastMessage?.messageId == photo } }!!
        val item = listOf(channel).wrap().single().operator as FileMessageItem
        assertEquals("door.jpg", item.name)
        assertEquals("https://files.example/door.jpg", item.urlWithAuth)
    }

    /** A finished channel sync is kept in the chat SDK's preferences: the chat set up anew (as at the app's next start) knows it, and its connect's change logs bring in a channel made meanwhile and drop one the rider left. */
    @Test
    fun aFinishedChannelSyncIsKeptAndTheChangesMeanwhileSync() {
        // The rider's earlier ride's channel is there before the connect, whose channel sync may finish before the list loads.
        chatOpenedWithTheDriversMessage {
            chat.sendMessage(chat.createChannel("ride-chat-6", "group", ride.userId, driver), driver, jsonOf("message" to "Thank you"))
        }
        val delegate = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value
        // The rider reads it (the cache keeps it), and the channel list's sync runs.
        runBlocking { delegate.getChannel("ride-chat-6") }
        channelList(delegate.channelManager!!).loadMore2(object : GroupChannelsCallback {
            override fun onResult(groupChannels: List<GroupChannel>?, e: ApiException?) {}
        })
        assertNotNull(waitFor { delegate.channelManager!!.channelCache.takeIf { it.isChannelSyncComplete() && it.getChannel("ride-chat-6") != null } })
        // So are the change logs read with it: their token is where the next session's change logs go on from.
        assertNotNull(waitFor { AppPreferences.getString("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")?.takeIf { it.isNotEmpty() } })

        // The app stops (another chat set up closes the rider's); meanwhile a ride's channel is made, and the rider leaves
        // an earlier ride's channel on another device.
        delegate.init("another-chat-app")
        chat.sendMessage(chat.createChannel("ride-chat-8", "group", ride.userId, driver), driver, jsonOf("message" to "Your next ride"))
        (URL("${api.url}/v3/group_channels/ride-chat-6/leave").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            setRequestProperty("Session-Key", chat.login(ride.userId, ride.accessToken, null)["key"].asString)
            outputStream.use { it.write("{}".toByteArray()) }
            assertEquals(200, responseCode)
        }
        delegate.init(ride.applicationId)
        runBlocking { delegate.connect(ride.userId, ride.accessToken) }
        val cache = delegate.channelManager!!.channelCache
        assertTrue(cache.isChannelSyncComplete())
        assertNotNull(waitFor { cache.getChannel("ride-chat-8") as? GroupChannel })
        assertNotNull(waitFor { cache.takeIf { it.getChannel("ride-chat-6") == null } })
    }

    /** The ride's channel as the channel screens act on it (`GroupChannelRepository`): the rider's reaction to the driver's message reaches the chat service and taking it back removes it; a user the rider invites becomes a member the channel lists; the rider deletes a message of the rider's, not the driver's. */
    @Test
    fun theChannelsRepositoryReactsInvitesAndDeletes() {
        chatOpenedWithTheDriversMessage()
        val manager = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!
        val atTheDoor = chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "At the door"), driver)["msg_id"].asLong
        val message = waitFor { manager.channelCache.getMessageById(ride.channelUrl, false, atTheDoor) }!!
        val repository = app.chat3.GroupChannelRepository(manager.channelCache.getChannel(ride.channelUrl) as GroupChannel)
        val onServer = chat.channels.getValue(ride.channelUrl).messages.getValue(atTheDoor)

        runBlocking { repository.addReaction(message, "thumbs-up") }
        assertEquals("[{\"key\":\"thumbs-up\",\"user_ids\":[\"${ride.userId}\"]}]", onServer["reactions"].toString().replace(Regex(",\"updated_at\":\\d+"), ""))
        runBlocking { repository.deleteReaction(message, "thumbs-up") }
        assertEquals("[]", onServer["reactions"].toString())

        chat.addUser("dispatch-7", "Dispatch", null)
        runBlocking { repository.inviteUsers(listOf("dispatch-7")) }
        assertEquals(setOf(ride.userId, driver, "dispatch-7"), repository.groupChannel.members.map { it.userId }.toSet())

        // The rider deletes a message of the rider's; the driver's cannot be deleted by the rider.
        val mine = chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "Wrong door"), ride.userId)["msg_id"].asLong
        runBlocking { repository.deleteMessage(mine) }
        assertTrue(mine !in chat.channels.getValue(ride.channelUrl).messages.keys)
        assertTrue(runCatching { runBlocking { repository.deleteMessage(atTheDoor) } }.exceptionOrNull() is ApiException)
    }

    /** The rider's photo sent to the ride's channel as the channel screens send it: the chat SDK uploads the file to the chat service's storage and sends the file message with the stored file's address, which the driver's channel holds. */
    @Test
    fun theChannelsRepositorySendsThePhotoAsAFileMessage() {
        chatOpenedWithTheDriversMessage()
        val manager = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!
        val repository = app.repository.GroupChannelRepository(manager.channelCache.getChannel(ride.channelUrl) as GroupChannel, app.chat2.SendbirdSdk, kotlinx.coroutines.Dispatchers.IO)
        val photo = java.io.File.createTempFile("door", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        runBlocking { repository.sendFileMessage(photo) }

        val sent = chat.channels.getValue(ride.channelUrl).messages.values.last()
        assertEquals(ride.userId, sent["user"].asJsonObject["user_id"].asString)
        assertEquals(listOf("FILE", photo.name, "image/jpeg"), listOf(sent["type"], sent["file_name"], sent["file_type"]).map { it.asString })
        val address = sent["url"].asString
        assertEquals(listOf<Byte>(1, 2, 3, 4), URL(address).readBytes().toList())
        // The rider's chat cache keeps the sent photo as the file message the chat service answered, the channel's last message.
        val cached = waitFor { manager.channelCache.getMessageById(ride.channelUrl, false, sent["msg_id"].asLong) as? FileMessage }
        assertEquals(address, cached!!.fileUrl)
        assertEquals(sent["msg_id"].asLong, (manager.channelCache.getChannel(ride.channelUrl) as GroupChannel).cachedLastMessage?.messageId)
        // In place of the pending photo: the cache database holds the sent one only.
        (manager.channelCache.session.messageDao as BaseDao).database.rawQuery("SELECT sending_status FROM sendbird_message_table WHERE channel_url = ? AND message_type = 'FILE'", arrayOf(ride.channelUrl)).use {
            assertEquals(listOf(SendingStatus.SUCCEEDED.value), generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList())
        }
    }

    /** A photo larger than the chat service's upload limit (told at login) is refused before it is uploaded: the send fails with the SDK's 800260, and nothing reaches the chat service. */
    @Test
    fun aPhotoOverTheUploadLimitIsRefusedBeforeItIsUploaded() {
        chatOpenedWithTheDriversMessage { chat.uploadSizeLimit = 3 }
        val manager = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!
        val repository = app.repository.GroupChannelRepository(manager.channelCache.getChannel(ride.channelUrl) as GroupChannel, app.chat2.SendbirdSdk, kotlinx.coroutines.Dispatchers.IO)
        val photo = java.io.File.createTempFile("door", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val refused = runCatching { runBlocking { repository.sendFileMessage(photo) } }.exceptionOrNull()
        assertEquals(800260, (refused as ApiException).code)
        assertTrue(api.files.isEmpty())
        assertEquals(1, chat.channels.getValue(ride.channelUrl).messages.size)
    }

    /**
     * The ride channel's state as the channel screens follow it (`app.repository.GroupChannelRepository.channelFlow`): the driver's
     * typing shows as it starts and goes as it stops (or ten seconds on, not stopped), a user the driver invites joins its members, and the driver leaving goes
     * from them, and its deletion ends it, each as the chat service tells it on the socket (SYEV).
     */
    @Test
    fun theChannelsStateFollowsTheDriversTypingAndMembersJoiningAndLeaving() {
        chatOpenedWithTheDriversMessage()
        val manager = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!
        val states = java.util.concurrent.CopyOnWriteArrayList<channel.ChannelSnapshot>()
        var ended: Throwable? = null
        val following = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            try {
                app.repository.GroupChannelRepository(manager.channelCache.getChannel(ride.channelUrl) as GroupChannel, app.chat2.SendbirdSdk, kotlinx.coroutines.Dispatchers.IO)
                    .channelFlow.collect { states += it }
            } catch (e: Exception) {
                ended = e
            }
        }
        val memberIds = { state: channel.ChannelSnapshot -> state.summaries.map { (it as channel.MemberEntrySummary).member.userId }.toSet() }
        try {
            // The channel counts its members as the chat service lists them.
            assertEquals(2, waitFor { states.lastOrNull() }!!.memberCount)
            chat.channelCommand("TPST", jsonOf("channel_url" to ride.channelUrl), driver)
            assertNotNull(waitFor { states.lastOrNull()?.members?.map { (it as user.ConnectResult).user.userId }?.takeIf { it == listOf(driver) } })
            chat.channelCommand("TPEN", jsonOf("channel_url" to ride.channelUrl), driver)
            assertNotNull(waitFor { states.lastOrNull()?.takeIf { it.members.isEmpty() } })
            // A typing the driver never ends goes by itself, ten seconds on.
            chat.channelCommand("TPST", jsonOf("channel_url" to ride.channelUrl), driver)
            val typingFrom = System.currentTimeMillis()
            assertNotNull(waitFor { states.lastOrNull()?.takeIf { it.members.isNotEmpty() } })
            assertNotNull(waitFor { states.lastOrNull()?.takeIf { it.members.isEmpty() } })
            assertTrue(System.currentTimeMillis() - typingFrom >= 10_000)

            chat.addUser("dispatch-7", "Dispatch", null)
            driversChannelRequest("${ride.channelUrl}/invite", """{"user_ids":["dispatch-7"]}""")
            assertNotNull(waitFor { states.lastOrNull()?.takeIf { memberIds(it) == setOf(ride.userId, driver, "dispatch-7") && it.memberCount == 3 } })
            driversChannelRequest("${ride.channelUrl}/leave", "{}")
            assertNotNull(waitFor { states.lastOrNull()?.takeIf { memberIds(it) == setOf(ride.userId, "dispatch-7") && it.memberCount == 2 } })

            // The chat service deletes the channel: it goes from the chat cache, and its state ends.
            (URL("${api.url}/v3/group_channels/${ride.channelUrl}").openConnection() as HttpURLConnection).run {
                requestMethod = "DELETE"
                setRequestProperty("Session-Key", chat.login("dispatch-7", null, null)["key"].asString)
                assertEquals(200, responseCode)
            }
            assertNotNull(waitFor { ended as? exception.ChannelLeftException })
            assertEquals(null, manager.channelCache.getChannel(ride.channelUrl))
        } finally {
            following.cancel()
        }
    }

    /** A PUT of the driver's at the chat service's group channel [path], with [body]. */
    private fun driversChannelRequest(path: String, body: String) {
        (URL("${api.url}/v3/group_channels/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            setRequestProperty("Session-Key", chat.login(driver, null, null)["key"].asString)
            outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, responseCode)
        }
    }

    /** The channel settings' actions through the ride channel's repository: renaming it and turning its notifications off reach the chat service and the channel keeps them; leaving takes the rider out of it; a refused option is not kept. */
    @Test
    fun theChannelsRepositoryRenamesMutesAndLeaves() {
        chatOpenedWithTheDriversMessage()
        val manager = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!
        val repository = app.chat3.GroupChannelRepository(manager.channelCache.getChannel(ride.channelUrl) as GroupChannel)
        val onServer = chat.channels.getValue(ride.channelUrl)

        runBlocking { repository.updateChannel(GroupChannelUpdateParams().apply { name = "Ride to the airport" }) }
        assertEquals("Ride to the airport", onServer.name)
        assertEquals("Ride to the airport", repository.groupChannel.name)

        runBlocking { repository.setPushTriggerOption(GroupChannel.PushTriggerOption.OFF) }
        assertEquals("off", onServer.pushOptions[ride.userId])
        assertEquals(GroupChannel.PushTriggerOption.OFF, repository.groupChannel.myPushTriggerOption)

        runBlocking { repository.leave() }
        assertEquals(setOf(driver), onServer.members)

        // An option the chat service refuses (the channel gone there) is not kept.
        chat.channels.remove(ride.channelUrl)
        assertTrue(runCatching { runBlocking { repository.setPushTriggerOption(GroupChannel.PushTriggerOption.ALL) } }.isFailure)
        assertEquals(GroupChannel.PushTriggerOption.OFF, repository.groupChannel.myPushTriggerOption)
    }

    /** The connected user's channel list, as the SDK's collection keeps it. */
    private fun channelList(manager: app.data.ChannelManager): GroupChannelCollection {
        val dispatcher = (manager.context.requestQueue as ChatSession).commandDispatcher.sender
        return GroupChannelCollection(manager.context, manager, manager.statsCollector, { it(dispatcher) }, ride.userId,
            GroupChannelListQuery(manager.context, manager, ChannelListParams()))
    }

    /** The driver details of the ride whose chat the rider opened, the driver's one message on it counted; [before] runs at the chat service before the rider connects. */
    private fun chatOpenedWithTheDriversMessage(before: () -> Unit = {}): DriverDetailsFragment {
        val details = rideWithTheDriversMessages("On my way")
        before()
        runBlocking { details.viewModel.openChat() }
        assertNotNull(waitFor { details.viewModel.uiState.value.sendbirdState.unreadMessageCount.takeIf { it == 1 } })
        return details
    }

    /** A message the driver deleted (not told on the rider's connection), which then drops (a channel no earlier test cached): once it is back, the conversation's message change logs take it out of the chat cache and off the screen. */
    @Test
    fun aMessageDeletedMeanwhileGoesWithTheMessageChangeLogs() {
        val screen = conversationOpenedWithTheDriversMessage()
        chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "Outside"), driver)
        assertNotNull(waitFor { screen.rootNode().findText("Outside") })
        val cache = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!.channelCache
        val onMyWay = chat.channels[ride.channelUrl]!!.messages.values.first { it["message"].asString == "On my way" }["msg_id"].asLong
        assertNotNull(waitFor { cache.getMessageById(ride.channelUrl, false, onMyWay) })

        (URL("${api.url}/v3/group_channels/${ride.channelUrl}/messages/$onMyWay").openConnection() as HttpURLConnection).run {
            requestMethod = "DELETE"
            setRequestProperty("Session-Key", chat.login(driver, null, null)["key"].asString)
            assertEquals(200, responseCode)
        }
        val socket = chat.sockets[ride.userId]!!
        socket.close(1001)
        assertNotNull(waitFor { chat.sockets[ride.userId]?.takeIf { it !== socket } })
        assertNotNull(waitFor { cache.takeIf { it.getMessageById(ride.channelUrl, false, onMyWay) == null } })
        assertNotNull(waitFor { screen.rootNode().takeIf { it.findText("On my way") == null && it.findText("Outside") != null } })
    }

    /** The driver details of a ride whose chat the backend opened on the chat service replacement (the app's chat settings pointed at it), where the driver sent [messages]. */
    private fun rideWithTheDriversMessages(vararg messages: String): DriverDetailsFragment {
        servers.pointHosts()
        val details = driverDetailsOfARideWithAChat()
        ride = details.viewModel.booking!!.sendbirdConfig!!
        driver = chat.channels.getValue(ride.channelUrl).members.single { it != ride.userId }
        messages.forEach { chat.sendMessage(chat.channels.getValue(ride.channelUrl), driver, jsonOf("message" to it)) }
        return details
    }

    /** The chat service refuses the ride's chat token: the driver details show the error dialog and the chat stops loading. */
    @Test
    fun aRefusedChatTokenShowsTheErrorDialog() {
        val details = rideWithTheDriversMessages()
        // The rider's token at the chat service changed since the backend gave the ride's.
        chat.addUser(ride.userId, "Ana", "another-token")
        runBlocking { details.viewModel.openChat() }

        val dialog = waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog() as? AlertDialog
        }!!
        assertTrue(dialog.isShowing)
        assertEquals(details.getString(R.string.dialog_request_generic_failure_headline),
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        assertEquals(false, details.viewModel.loadingState.value)
        assertTrue(!chat.sockets.containsKey(ride.userId))
    }

    /** Opening the chat again for the user already connected keeps the chat's connection: no new login, the chat loading. */
    @Test
    fun openingTheChatAgainKeepsTheConnectedUser() {
        val details = rideWithTheDriversMessages()
        runBlocking { details.viewModel.openChat() }
        val socket = waitFor { chat.sockets[ride.userId] }

        runBlocking { details.viewModel.openChat() }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(socket, chat.sockets[ride.userId])
        assertEquals(true, details.viewModel.loadingState.value)
    }

    /** A ride booked while the app's chat setting points at no chat service: its booking carries no chat, and the driver details offer none. */
    @Test
    fun aRideWithoutAChatOffersNoChatOption() {
        val details = driverDetailsOfARideWithAChat(chat = false)
        val screen = AbstractComposeView.findAll(details.requireView()).first()
        val call = waitFor { details.viewModel.uiState.value.optionsButtons.firstOrNull()?.text }!!
        val tree = waitFor { screen.printTree().takeIf { call in it } }!!
        assertTrue(tree, "Message driver" !in tree)
    }

    /** A ride whose driver is assigned: its driver details show the driver, the vehicle's plate and the minutes it needs to the pickup. */
    @Test
    fun theDriverDetailsShowThePlateAndTheMinutesToThePickup() {
        // At the pickup (51.50, -0.12), nearer than any other vehicle on duty: the least, a minute.
        Backend.shared.area<MapsArea>().placeVehicle("assigned-near", 51.5001, -0.12)
        try {
            val details = driverDetailsOfARideWithAChat(chat = false)
            assertEquals("AB12 CDE", waitFor { details.viewModel.uiState.value.driverDetails.vehicleId })
            assertEquals(1, details.viewModel.uiState.value.driverDetails.eta)
            assertNotNull(details.viewModel.uiState.value.driverDetails.driverId)
        } finally {
            Backend.shared.area<MapsArea>().vehicles.remove("assigned-near")
        }
    }

    /** A ride in progress with live location sharing on: the driver details send the passenger's position to the ride, again each interval the settings give. */
    @Test
    fun whileSharingTheRideSendsThePassengersLocation() {
        val ride = rideWithLocationSharing(LocationShareStatus.ON)
        val sent = waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Backend.shared.area<BookingArea>().passengerLocations[ride]?.takeIf { it.size >= 2 }
        }!!
        assertEquals("51.5", sent[0]["latitude"].asString)
        assertEquals("-0.12", sent[1]["longitude"].asString)
    }

    /** With live location sharing off, the ride in progress sends no location over the intervals that pass. */
    @Test
    fun withSharingOffTheRideSendsNoLocation() {
        val ride = rideWithLocationSharing(LocationShareStatus.OFF)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(Backend.shared.area<BookingArea>().passengerLocations[ride].isNullOrEmpty())
    }

    /** The id of a ride whose driver details opened with the live location sharing [status], the device at 51.5, -0.12 and the settings' interval a second. */
    private fun rideWithLocationSharing(status: LocationShareStatus): String {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12; time = 1 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        Backend.shared.area<ConfigArea>().settings.addProperty("passengerLocationUpdateIntervalSec", 1)
        // The choice the live location dialog stores (the use case's location source is not used to store it).
        val graph = (app as PassengerAppApplication).generatedComponent() as AppComponent
        val unused = object : CurrentCoordinatesSource { override suspend fun fetchCurrentLocationCoordinates(fallbackAllowed: Boolean) = LocationState.LocationDisabled }
        SendLivePassengerLocationUseCaseImpl(unused, graph.createBookingRepository(), graph.appPreferencesProvider.get()).saveLocationShareStatus(status)
        return driverDetailsOfARideWithAChat(chat = false).viewModel.booking!!.bookingId!!
    }

    /** The rider opens the chat from the driver details: the conversation shows the driver's two messages through the channel's message collection, the rider's reply goes to the chat service and shows, and the driver's next message shows as it comes. */
    @Test
    fun theOpenedChatShowsTheDriversMessageAndSendsTheRidersReply() {
        val details = rideWithTheDriversMessages("On my way", "Outside")
        val screen = AbstractComposeView.findAll(details.requireView()).first()
        screen.rootNode().requireText("Message driver").performClick()

        assertNotNull(waitFor { screen.rootNode().takeIf { it.findText("On my way") != null && it.findText("Outside") != null } })
        // The bar above the input shows its bubble (an image and the loading dots, no text) while the driver types, and not when no one does.
        val bar = { screen.rootNode().walk().firstOrNull { it.name == "AnimatedVisibility" } }
        assertEquals(screen.printTree(), null, bar())
        chat.channelCommand("TPST", jsonOf("channel_url" to ride.channelUrl), driver)
        assertNotNull(waitFor { bar()?.takeIf { it.allTexts.isEmpty() && it.walk().any { "image(" in it.describe() } } })
        chat.channelCommand("TPEN", jsonOf("channel_url" to ride.channelUrl), driver)
        assertNotNull(waitFor { screen.takeIf { bar() == null } })
        // The send key on an empty input sends nothing; a typed reply is sent, and the input is emptied.
        screen.rootNode().performImeAction()
        screen.rootNode().performTextReplacement("See you soon")
        screen.rootNode().performImeAction()
        assertNotNull(waitFor { chat.channels[ride.channelUrl]!!.messages.values.firstOrNull { it["message"].asString == "See you soon" } })
        assertEquals(listOf("See you soon"), chat.channels[ride.channelUrl]!!.messages.values
            .filter { it["user"].asJsonObject["user_id"].asString == ride.userId }.map { it["message"].asString })
        assertNotNull(waitFor { screen.rootNode().findText("See you soon") })
        assertNotNull(waitFor { screen.printTree().takeIf { "TextField field=\"\"" in it } })

        chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "At the door"), driver)
        assertNotNull(waitFor { screen.rootNode().findText("At the door") })
    }

    /** The ride channel's preset messages (its data) show as chips under the conversation; a chip sends its text as the rider's message. */
    @Test
    fun aPresetMessageChipSendsItsText() {
        val details = rideWithTheDriversMessages("On my way")
        chat.channels[ride.channelUrl]!!.data = """[{"id":"p1","displayText":"I'm at the entrance"}]"""
        val screen = AbstractComposeView.findAll(details.requireView()).first()
        screen.rootNode().requireText("Message driver").performClick()
        // Once the conversation has its channel (its messages show): a chip pressed before sends nowhere.
        assertNotNull(waitFor { screen.rootNode().findText("On my way") })
        waitFor { screen.rootNode().findText("I'm at the entrance") }!!.performClick()
        assertNotNull(waitFor { chat.channels[ride.channelUrl]!!.messages.values.firstOrNull { it["message"].asString == "I'm at the entrance" } })
        assertEquals(ride.userId, chat.channels[ride.channelUrl]!!.messages.values.last()["user"].asJsonObject["user_id"].asString)
    }

    /** The rider's reply on the open conversation shows unread until the driver reads the channel, then read (the socket's READ to the rider). */
    @Test
    fun theRidersReplyShowsReadOnceTheDriverReadsTheChannel() {
        val screen = conversationOpenedWithTheDriversMessage()
        screen.rootNode().performTextReplacement("See you soon")
        screen.rootNode().performImeAction()
        // The reply's status icon, the last before its text: the driver has not read it yet.
        val statusOfTheReply = { Regex("Icon image\\((\\w+)\\)").findAll(screen.printTree().substringBefore("\"See you soon\"", "")).lastOrNull()?.groupValues?.get(1) }
        assertNotNull(waitFor { statusOfTheReply().takeIf { it == "ic_chat_like" } })
        // Sent, it shows once (no longer as the pending message it was).
        assertEquals(1, Regex("\"See you soon\"").findAll(screen.printTree()).count())

        chat.channelCommand("READ", jsonOf("channel_url" to ride.channelUrl), driver)
        assertNotNull(waitFor { statusOfTheReply().takeIf { it == "ic_fleet_detail_view_support_nudge" } })
    }

    /** A reply the chat service has not answered yet (its MESG lost on the way) shows on the open conversation at once, pending; the connection dropped and back, it stays listed, and the driver's next message shows (the list loads the messages newer than its own, which the collection has left to load after a reconnect), also when it comes while that page is on its way. */
    @Test
    fun aReplyAwaitingTheChatServiceShowsPending() {
        val screen = conversationOpenedWithTheDriversMessage()
        chat.loseNextMessage = true
        screen.rootNode().performTextReplacement("See you soon")
        screen.rootNode().performImeAction()
        assertNotNull(waitFor { screen.rootNode().findText("See you soon") })
        assertEquals(SendingStatus.PENDING, listed(screen, "See you soon")!!.mentionType)

        // The driver's next message comes as the list loads what is newer than its own: after the page is read, and taken
        // by the rider's chat (its cache, the collection leaving it while it has newer ones to load) before the page is answered.
        val cache = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!.channelCache
        chat.beforeNextPage = {
            val id = chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "At the door"), driver)["msg_id"].asLong
            val end = System.currentTimeMillis() + 10_000
            while (cache.getMessageById(ride.channelUrl, false, id) == null && System.currentTimeMillis() < end) Thread.sleep(10)
        }
        val socket = chat.sockets[ride.userId]!!
        socket.close(1001)
        assertNotNull(waitFor { screen.rootNode().findText("At the door") })
        assertNotNull(waitFor { listed(screen, "See you soon") })
    }

    /** The chat service refuses the rider's reply (the rider was removed from the channel meanwhile, 400108): the reply shows on the open conversation, listed failed with the server's error; deleted, it goes. */
    @Test
    fun aReplyTheChatServiceRefusesShowsFailedOnTheOpenConversation() {
        val screen = conversationOpenedWithTheDriversMessage()
        chat.channels[ride.channelUrl]!!.members.remove(ride.userId)
        screen.rootNode().performTextReplacement("See you soon")
        screen.rootNode().performImeAction()
        assertNotNull(waitFor { screen.rootNode().findText("See you soon") })
        val reply = waitFor { listed(screen, "See you soon")?.takeIf { it.mentionType == SendingStatus.FAILED } }
        assertEquals(400108, reply!!.message.errorCode)

        // The kit's delete of the failed reply removes it from the list (it was never at the chat service).
        conversation(screen).deleteMessage(reply)
        assertNotNull(waitFor { screen.rootNode().takeIf { it.findText("See you soon") == null && it.findText("On my way") != null } })
    }

    /** The driver deletes a message of the open conversation: it goes from the conversation as the socket tells it (DELM), though the conversation's first load, answered before the deletion, still lists it. */
    @Test
    fun aMessageTheDriverDeletesGoesFromTheOpenConversation() {
        val screen = conversationOpenedWithTheDriversMessage()
        val outside = chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "Outside"), driver)["msg_id"].asLong
        assertNotNull(waitFor { screen.rootNode().findText("Outside") })

        (URL("${api.url}/v3/group_channels/${ride.channelUrl}/messages/$outside").openConnection() as HttpURLConnection).run {
            requestMethod = "DELETE"
            setRequestProperty("Session-Key", chat.login(driver, null, null)["key"].asString)
            assertEquals(200, responseCode)
        }
        assertNotNull(waitFor { screen.rootNode().takeIf { it.findText("Outside") == null } })
        assertNotNull(screen.rootNode().findText("On my way"))
    }

    /** The driver reacts to a message on the open conversation: the reaction's emoji (its image, one reaction showing no count) shows under the message; the rider's same reaction makes two, which the chip counts. */
    @Test
    fun aReactionShowsUnderItsMessageOnTheOpenConversation() {
        val screen = conversationWithTheServicesThumbsUp()
        driverReactsThumbsUp(ride.channelUrl, chat.channels[ride.channelUrl]!!.messages.values.first()["msg_id"].asLong)
        val tree = waitFor { screen.printTree().takeIf { "data=https://emoji.example/thumbs-up.png" in it } }
        assertNotNull(tree)
        assertTrue(tree!!.indexOf("data=https://emoji.example/thumbs-up.png") > tree.indexOf("\"On my way\""))
        assertFalse("\"1\"" in tree.substringAfter("data=https://emoji.example/thumbs-up.png"))

        screen.rootNode().requireText("On my way").performLongClick()
        waitFor { screen.rootNode().findText("thumbs-up") }!!.performClick()
        assertNotNull(waitFor { screen.printTree().takeIf { "\"2\"" in it.substringAfter("data=https://emoji.example/thumbs-up.png", "") } })
    }

    /** The chat service's own notice in the ride's channel (an admin message) shows on the conversation with its text. */
    @Test
    fun theServicesNoticeShowsOnTheConversation() {
        val details = rideWithTheDriversMessages("On my way")
        chat.sendMessage(chat.channels[ride.channelUrl]!!, driver, jsonOf("message" to "Your driver has arrived", "message_type" to "ADMM"))
        val screen = AbstractComposeView.findAll(details.requireView()).first()
        screen.rootNode().requireText("Message driver").performClick()
        assertNotNull(waitFor { screen.rootNode().takeIf { it.findText("On my way") != null && it.findText("Your driver has arrived") != null } })
    }

    /** A long press on a message opens the conversation's message menu; its action copies the message's text and says so. */
    @Test
    fun theMessageMenuCopiesThePressedMessage() {
        val screen = conversationOpenedWithTheDriversMessage()
        screen.rootNode().requireText("On my way").performLongClick()
        waitFor { screen.rootNode().findText("string_7f1304c4") }!!.performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        assertEquals("On my way", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertNotNull(waitFor { screen.rootNode().findText("string_7f130481") })
    }

    /** The message menu shows the chat service's emojis above its action: choosing one reacts to the pressed message at the chat service, and the reaction shows under it; choosing it again takes it back. */
    @Test
    fun theMessageMenuReactsWithTheChosenEmoji() {
        val screen = conversationWithTheServicesThumbsUp()
        screen.rootNode().requireText("On my way").performLongClick()
        waitFor { screen.rootNode().findText("thumbs-up") }!!.performClick()
        val message = chat.channels[ride.channelUrl]!!.messages.values.first()
        assertNotNull(waitFor { message.getAsJsonArray("reactions")?.firstOrNull { it.asJsonObject["key"].asString == "thumbs-up" } })
        assertNotNull(waitFor { screen.printTree().takeIf { "data=https://emoji.example/thumbs-up.png" in it } })

        // The rider's own reaction chosen again is taken back.
        screen.rootNode().requireText("On my way").performLongClick()
        waitFor { screen.rootNode().findText("thumbs-up") }!!.performClick()
        assertNotNull(waitFor { message.takeIf { it.getAsJsonArray("reactions")?.isEmpty != false } })
        assertNotNull(waitFor { screen.printTree().takeIf { "data=https://emoji.example/thumbs-up.png" !in it } })
    }

    /** The message menu's more button opens the reaction picker in the menu's place: the emoji picked there reacts to the pressed message at the chat service, and the picker closes. */
    @Test
    fun theMessageMenusMoreButtonOpensTheReactionPicker() {
        val screen = conversationWithTheServicesThumbsUp()
        screen.rootNode().requireText("On my way").performLongClick()
        waitFor { screen.rootNode().walk().lastOrNull { "ic_add" in it.describe() } }!!.performClick()
        waitFor { screen.rootNode().takeIf { it.findText("string_7f1304c4") == null } }!!.requireText("thumbs-up").performClick()
        val message = chat.channels[ride.channelUrl]!!.messages.values.first()
        assertNotNull(waitFor { message.getAsJsonArray("reactions")?.firstOrNull { it.asJsonObject["key"].asString == "thumbs-up" } })
        assertNotNull(waitFor { screen.rootNode().takeIf { it.findText("thumbs-up") == null } })
    }

    /** The conversation shows the day of its messages above them: the message list's timeline item for the day, in the row's date slot. */
    @Test
    fun theConversationShowsTheDayAboveItsMessages() {
        val screen = conversationOpenedWithTheDriversMessage()
        val today = SimpleDateFormat("MMM d", Locale.US).format(Date())
        val tree = waitFor { screen.printTree().takeIf { today in it } }
        assertNotNull(tree)
        assertTrue(tree!!.indexOf(today) < tree.indexOf("\"On my way\""))
    }

    /** The conversation's close button hides it (the driver details' `closeChat`): the driver details show on their own again, and count the driver's next messages unread (the closed conversation no longer reads them). */
    @Test
    fun closingTheConversationLeavesTheDriverDetails() {
        val details = rideWithTheDriversMessages("On my way")
        val screen = AbstractComposeView.findAll(details.requireView()).first()
        screen.rootNode().requireText("Message driver").performClick()
        // Once the open conversation has read the channel at the chat service, and the app has the service's answer (which
        // clears the unread count: a late one would clear the count of the driver's next message).
        val read = waitFor { chat.channels[ride.channelUrl]!!.readAt[ride.userId]?.takeIf { screen.rootNode().findText("On my way") != null } }
        val cache = ((RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent).sendbirdDelegate.value.channelManager!!.channelCache
        val channel = cache.getChannel(ride.channelUrl) as GroupChannel
        assertNotNull(waitFor { channel.cachedReadReceiptStatus[ride.userId]?.takeIf { it >= read!! } })
        val closedAt = System.currentTimeMillis()
        screen.rootNode().walk().last { "ic_close" in it.describe() }.performClick()
        assertNotNull(waitFor { screen.rootNode().takeIf { it.findText("On my way") == null && it.findText("Message driver") != null } })
        // Once the closed conversation's collection has taken the channel its disposal asks the chat service for (an
        // answer taken after the driver's next message would set the count back to the service's earlier one).
        assertNotNull(waitFor { (cache.getChannel(ride.channelUrl) as? GroupChannel)?.messageCollectionLastAccessedAt?.takeIf { it >= closedAt } })

        chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "At the door"), driver)
        assertNotNull(waitFor { screen.rootNode().requireText("Message driver").parent!!.allTexts.takeIf { "1" in it } })
        val outside = chat.channelCommand("MESG", jsonOf("channel_url" to ride.channelUrl, "message" to "Outside"), driver)
        assertNotNull(waitFor { screen.rootNode().requireText("Message driver").parent!!.allTexts.takeIf { "2" in it } })
        assertNull(chat.channels[ride.channelUrl]!!.readAt[ride.userId]?.takeIf { it >= outside["created_at"].asLong })
    }

    /** The conversation of a ride the rider opened from the driver details, showing the driver's one message. */
    private fun conversationOpenedWithTheDriversMessage(): AbstractComposeView {
        val details = rideWithTheDriversMessages("On my way")
        val screen = AbstractComposeView.findAll(details.requireView()).first()
        screen.rootNode().requireText("Message driver").performClick()
        assertNotNull(waitFor { screen.rootNode().findText("On my way") })
        return screen
    }

    /** The conversation opened as in [conversationOpenedWithTheDriversMessage], once the app keeps the chat service's thumbs-up emoji (the image a reaction shows, the menu's emojis). */
    private fun conversationWithTheServicesThumbsUp(): AbstractComposeView {
        chat.emojis["thumbs-up"] = "https://emoji.example/thumbs-up.png"
        val screen = conversationOpenedWithTheDriversMessage()
        assertNotNull(waitFor { EmojiManager.emojis.firstOrNull { it.key == "thumbs-up" } })
        return screen
    }

    /** The open conversation's view model (the kit's) on [screen], kept by its channel route's entry (the store owner its content is composed with). */
    private fun conversation(screen: AbstractComposeView) =
        ViewModelProvider(screen.rootNode().walk().firstNotNullOf { it.compositionLocalMap?.get(LocalViewModelStoreOwner.local) as? BackStackEntry })[d0_2::class.java]

    /** The message of [text] the open conversation on [screen] lists, if any. */
    private fun listed(screen: AbstractComposeView, text: String) = conversation(screen).m.value.messages.lastOrNull { it.message.message == text }

    /** The driver adds a thumbs-up to the message [messageId] of the channel [url] at the chat service. */
    private fun driverReactsThumbsUp(url: String, messageId: Long) {
        (URL("${api.url}/v3/group_channels/$url/messages/$messageId/reactions").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Session-Key", chat.login(driver, null, null)["key"].asString)
            outputStream.use { it.write("""{"reaction":"thumbs-up"}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
    }
}

/** Signs "ana" in, opens the booking screen the launcher leads to and places a ride paid with [payment] that a driver is on the way to (with its chat, which the backend opens where the app's chat setting points at a chat service; waited for, unless not [chat]): its driver details. */
internal fun driverDetailsOfARideWithAChat(chat: Boolean = true, payment: PaymentMethod2 = DomainCash()): DriverDetailsFragment {
    val graph = (RuntimeEnvironment.getApplication() as PassengerAppApplication).generatedComponent() as AppComponent
    endRidesUnderWay("ana")
    onboarded("ana")
    val issued = Backend.shared.area<AuthArea>().signIn("ana")
    graph.createTokenAccountLogin().loginWithTokens(AuthTokens(issued["access_token"].asString, issued["refresh_token"].asString, issued["id_token"].asString))
    val app = RuntimeEnvironment.getApplication()
    Robolectric.buildActivity(LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val next = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BookingActivity::class.java.name } }
    val screen = Robolectric.buildActivity(BookingActivity::class.java, next!!).setup().get()
    startScreenStepRun(screen)
    val ride = runBlocking { BookingBackend(shared = Backend.shared).placeBooking { paymentMethod = payment } }
    graph.currentBookingRepositoryProvider.get().save(ride)
    runBlocking { graph.createPlaceBookingCoordinator().submit() }

    val bookings = Backend.shared.area<BookingArea>()
    bookings.advance(ride.id!!, "ASSIGN")
    bookings.advance(ride.id!!, "ENROUTE")
    // The waiting screen looks at the ride again every poll interval (the clock moves on a second a look).
    return waitFor {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (screen.supportFragmentManager.findFragmentById(R.id.id_7f090057) as? DriverDetailsFragment)
            ?.takeIf { it.viewModel.booking?.driver != null && (!chat || it.viewModel.booking?.sendbirdConfig != null) }
    }!!
}
