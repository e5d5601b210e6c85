/*
 * Drives the app's chat socket client against a ChatServer started for each test instance. The
 * login helper registers a user, opens a WebSocketClient and queues every body the server pushes,
 * requiring LOGI first. Each test sends a command through connect, takes the next queued line,
 * drops its four-character command name and parses the rest with the matching received-command
 * class. It then checks both the parsed answer and the server's own records.
 */
package chat.send

import app.channel.broadcast.ConnectionListener
import app.channel.broadcast.WebSocketClient
import app.session.FailureReason
import chatserver.ChatServer
import chat.message.MentionType
import com.google.gson.JsonParser
import com.sendbird.android.params.UserMessageUpdateParams
import com.sendbird.android.user.User
import socket.protocol.CommandType
import common.Either
import exception.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.session.RequestQueue
import net.zalvilix.SdkOptions
import sdk.connection.SendbirdContext
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Channel commands on the chat socket against the chat server replacement: enter, read receipts, edits. */
class ChannelCommandsTest {
    /**
     * Started at construction, so no test sees another test's channels or users.
     */
    private val server = ChatServer().start()
    private val clients = mutableListOf<WebSocketClient>()
    /**
     * Only ReadReceiptCommand takes this context; members needing a real SDK throw
     * UnsupportedOperationException, so a parse that touched them would fail the test.
     */
    private val context = object : SendbirdContext {
        override val currentUser: User? = null
        override val appName = "test"
        override val accessToken: String? = null
        override val requestQueue: RequestQueue get() = throw UnsupportedOperationException()
        override val options: SdkOptions get() = throw UnsupportedOperationException()
        override val useCache = java.util.concurrent.atomic.AtomicBoolean()
        override val isNetworkDisconnected = java.util.concurrent.atomic.AtomicBoolean()
        override val applicationContext: android.content.Context get() = throw UnsupportedOperationException()
        override val connectionBroadcaster: app.network.ConnectionBroadcaster get() = throw UnsupportedOperationException()
    }

    @After
    fun tearDown() {
        // Clients are disconnected before the server goes down.
        clients.forEach { it.disconnect() }
        server.shutdown()
    }

    /** Logs [userId] in and returns its client and the lines the server sends it after LOGI. */
    private fun login(userId: String): Pair<WebSocketClient, LinkedBlockingQueue<String>> {
        // The token registered here must match the one the client sends in its request.
        server.addUser(userId, userId, "token-$userId")
        val lines = LinkedBlockingQueue<String>()
        val client = WebSocketClient().also { clients.add(it) }
        client.subscribe(object : ConnectionListener {
            override fun command(command: String, isInBackground: Boolean, connectSession: FailureReason, reason: ApiException) {}
            override fun onResponse(loginSession: String, reason: FailureReason) {}
            override fun onError(command: String, isInBackground: Boolean, reason: ApiException, sendMessageStatsKey: Int) {}
            // Only pushed bodies reach the queue; the other callbacks are ignored, so a failure
            // shows up as a timed-out or unexpected line.
            override fun onMessage(command: String, body: String) { lines.add(body) }
        })
        client.request(Either.Token(userId to "token-$userId"), server.wsUrl)
        // LOGI has to be the first line, or the lines each test reads afterwards would be off by
        // one.
        assertTrue(next(lines).startsWith("LOGI"))
        return client to lines
    }

    /**
     * Waits up to five seconds; on timeout the placeholder text makes the following parse or
     * prefix check fail instead of a null.
     */
    private fun next(lines: LinkedBlockingQueue<String>) = lines.poll(5, TimeUnit.SECONDS) ?: "nothing"

    @Test
    fun enteringAnOpenChannelCountsTheParticipant() {
        server.createChannel("open-1", "open")
        val (client, lines) = login("rider-1")
        val enter = ChannelUrlCommand("open-1")
        client.connect(enter)

        // Dropping four characters strips the command name; the answer's request id has to match
        // the one the enter command carried.
        val answer = EnterChannelCommand(next(lines).drop(4))
        assertEquals(enter.requestId, answer.requestId)
        assertEquals("open-1", answer.channelUrl)
        // The rider who entered is the only participant.
        assertEquals(1, answer.participantCount)
    }

    @Test
    fun markingReadSendsTheReceiptToTheOtherMember() {
        server.createChannel("group-1", "group", "rider-1", "driver-1")
        val (rider, riderLines) = login("rider-1")
        val (_, driverLines) = login("driver-1")
        rider.connect(ReadCommand("group-1"))

        // The receipt is pushed to the other member, the driver, and its read status must be
        // present.
        val receipt = ReadReceiptCommand(context, next(driverLines).drop(4)).readStatus!!
        assertEquals("rider-1", receipt.reader.userId)
        assertEquals("group-1", receipt.channelUrl)
        // The server records the reader's read time per user, equal to the receipt's timestamp.
        assertEquals(receipt.timestamp, server.channels.getValue("group-1").readAt["rider-1"])
        assertTrue(next(riderLines).startsWith("READ"))

        // No channel named group-2 was created, so the server answers with EROR.
        rider.connect(ReadCommand("group-2"))
        assertTrue(next(riderLines).startsWith("EROR"))
    }

    @Test
    fun editingAMessageSendsTheNewTextAndOldMentionsToTheOtherMember() {
        val channel = server.createChannel("group-1", "group", "rider-1", "driver-1")
        val (rider, riderLines) = login("rider-1")
        val (driver, driverLines) = login("driver-1")
        // The original message mentions driver-1 with the users mention type, which the edit later
        // replaces.
        val sent = server.sendMessage(channel, "rider-1", JsonParser.parseString(
            """{"message":"at the gate","mention_type":"users","mentioned_user_ids":["driver-1"]}""").asJsonObject)
        val messageId = sent["msg_id"].asLong

        rider.connect(UserMessageUpdateCommand("group-1", messageId,
            UserMessageUpdateParams("at gate 2").apply { mentionType = MentionType.CHANNEL }))
        val edit = ReceivedUserMessageUpdateCommand(CommandType.MEDI, next(driverLines).drop(4))
        assertEquals("at gate 2", edit.json["message"].asString)
        assertEquals("channel", edit.json["mention_type"].asString)
        // The old mention fields carry what the message held before the edit.
        assertEquals(MentionType.USERS, edit.oldMentionType)
        assertEquals(listOf("driver-1"), edit.oldMentionedUserIds)
        assertTrue(next(riderLines).startsWith("MEDI"))

        // The driver did not send the message, so the edit is refused and the stored text stays
        // the rider's edit.
        driver.connect(UserMessageUpdateCommand("group-1", messageId, UserMessageUpdateParams("mine now")))
        assertTrue(next(driverLines).startsWith("EROR"))
        assertEquals("at gate 2", channel.messages.getValue(messageId)["message"].asString)
    }
}
