/*
 * Runs WebSocketClient against a local ChatServer. The single listener turns every callback into a
 * string on a blocking queue, and the tests read that queue in order. A connection always produces
 * an "opened" event first, then the server's LOGI message. Later events depend on the test: a
 * command reply, a close code or a failure. The listener writes a close as "closed <code>" and a
 * failure as "failed <code> <session result>". After each test the client disconnects and the
 * server shuts down.
 */
package app.channel.broadcast

import app.session.FailureReason
import chatserver.ChatServer
import common.Either
import exception.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import socket.command.PingCommand
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The chat socket against the chat server replacement: login, commands, pong timeout. */
class WebSocketClientTest {
    /**
     * The server starts when the test instance is built, so it is already listening before any
     * request.
     */
    private val server = ChatServer().start()
    private val client = WebSocketClient()
    /**
     * Events can arrive on other threads, and a blocking queue lets the test thread wait for them
     * in order.
     */
    private val events = LinkedBlockingQueue<String>()

    init {
        client.subscribe(object : ConnectionListener {
            override fun command(command: String, isInBackground: Boolean, connectSession: FailureReason, reason: ApiException) {
                events.add("failed ${reason.code} $connectSession")
            }

            override fun onResponse(loginSession: String, reason: FailureReason) {
                events.add("opened $reason")
            }

            override fun onError(command: String, isInBackground: Boolean, reason: ApiException, sendMessageStatsKey: Int) {
                events.add("closed $sendMessageStatsKey")
            }

            override fun onMessage(command: String, body: String) {
                events.add(body)
            }
        })
    }

    @After
    fun tearDown() {
        client.disconnect()
        server.shutdown()
    }

    /**
     * Waits up to five seconds for the next event. It returns "nothing" instead of null, so a
     * missing event fails the assertion that follows with a readable value.
     */
    private fun next() = events.poll(5, TimeUnit.SECONDS) ?: "nothing"

    @Test
    fun logsInAndSendsCommands() {
        server.addUser("rider-1", "Rider", "token-1")
        client.request(Either.Token("rider-1" to "token-1"), server.wsUrl)
        // The client has to report the socket as open before the login reply arrives.
        assertEquals("opened SUCCEEDED_WITH_DEFAULT_DNS", next())
        val logi = next()
        assertTrue(logi, logi.startsWith("LOGI") && logi.contains("\"user_id\":\"rider-1\""))

        ConnectionEventForwarder(client).invoke(PingCommand(true))
        assertTrue(next().startsWith("PONG"))
    }

    @Test
    fun reconnectsWithTheSessionKeyOfTheLogin() {
        server.addUser("rider-1", "Rider", "token-1")
        client.request(Either.Token("rider-1" to "token-1"), server.wsUrl)
        next()
        // The second event is the LOGI message. Dropping its first four characters leaves JSON
        // whose key field is used to reconnect.
        val key = com.google.gson.JsonParser.parseString(next().drop(4)).asJsonObject["key"].asString
        // reset() drops the connection, and the next request logs in again with only the key.
        client.reset()

        client.request(Either.Timestamp(key), server.wsUrl)
        assertEquals("opened SUCCEEDED_WITH_DEFAULT_DNS", next())
        val logi = next()
        assertTrue(logi, logi.startsWith("LOGI") && logi.contains("\"user_id\":\"rider-1\"") && !logi.contains("\"error\""))
    }

    @Test
    fun wrongTokenGetsALoginErrorAndTheServerCloses() {
        server.addUser("rider-1", "Rider", "token-1")
        client.request(Either.Token("rider-1" to "stolen"), server.wsUrl)
        assertEquals("opened SUCCEEDED_WITH_DEFAULT_DNS", next())
        val logi = next()
        // The wrong token gets a LOGI reply with error set to true and the code 400302.
        assertTrue(logi, logi.contains("\"error\":true") && logi.contains("400302"))
        // The server then closes the socket with the standard normal-closure code 1000, which
        // reaches onError.
        assertEquals("closed 1000", next())
    }

    @Test
    fun aServerCloseWithoutACodeIsReportedAsAClose() {
        server.addUser("rider-1", "Rider", "token-1")
        client.request(Either.Token("rider-1" to "token-1"), server.wsUrl)
        next(); next()
        // Polls for up to two seconds (100 × 20 ms) until the server has registered the rider's
        // socket, because the frame below needs it.
        repeat(100) { if (server.sockets["rider-1"] == null) Thread.sleep(20) }

        // A close frame without a status code reaches the listener as code 1005.
        server.sockets["rider-1"]!!.frame(8, ByteArray(0))
        assertEquals("closed 1005", next())
    }

    @Test
    fun pongTimeoutDropsTheSocketAndReportsIt() {
        server.addUser("rider-1", "Rider", "token-1")
        client.request(Either.Token("rider-1" to "token-1"), server.wsUrl)
        next(); next()

        // A pong timeout with code 800120 is passed to the listener's command callback together
        // with the connection result.
        PongTimeoutHandler(client).invoke(ApiException("no pong", 800120))
        assertEquals("failed 800120 SUCCEEDED_WITH_DEFAULT_DNS", next())
        // After the timeout the socket has been dropped, so sending a command throws an
        // ApiException with code 800200.
        val e = runCatching { client.connect(PingCommand(true)) }.exceptionOrNull()
        assertEquals(800200, (e as ApiException).code)
    }
}
