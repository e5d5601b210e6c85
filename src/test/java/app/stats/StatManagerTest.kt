/*
 * Drives StatManager with a real ApiClient but an upload function that puts each StatRequest in a
 * queue and returns a settable result. Each test first logs in with a parsed LOGI answer that
 * turns sending on or off and lists the allowed stat keys. It then appends stats and either polls
 * the queue for an upload or reads the stats back from disk through LocalCacheStatStore. Uploads
 * happen on another thread, so the checks use timed polls or the await helper instead of reading
 * at once. The last test feeds connection events through StatsManager and reads the records it
 * stores.
 */
package app.stats

import android.content.Context
import android.net.ConnectivityManager
import app.async.ApiResult
import app.network.ApiClient
import app.command.LogiEventSessionCommand
import app.network.ConnectivityMonitor
import app.request.NotificationStatRequest
import app.request.StatRequest
import app.store.Broadcaster
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import exception.ApiException
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdkinfo.AppInfo
import sdkinfo.Platform
import sdkinfo.SdkInfo
import socket.command.LoginCommand
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The chat SDK's stats: a login says which kinds are collected and whether they are sent; they are
 * kept on disk, and sent in batches once enough are there, by the send rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A real ApiClient for application id "app-1". LoginCommandFactory.parse takes it and
     * StatManager is built on it, while the uploads are observed through the lambda below.
     */
    private val apiClient = ApiClient(
        context, "app-1", null, false, false,
        ConnectivityMonitor(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
        false, SdkInfo(AppInfo.CHAT, Platform.ANDROID, "4.0"), Broadcaster()
    )
    /**
     * Filled by the upload thread and drained by the test with poll timeouts, so this blocking
     * queue carries requests between the two threads.
     */
    private val uploads = LinkedBlockingQueue<StatRequest>()
    /**
     * The result the fake upload returns. A test sets it before login so that the first upload
     * already gets this answer.
     */
    private var answer: ApiResult<Unit> = ApiResult.Success(Unit)
    @Volatile private var uploadThread: Thread? = null
    /**
     * Each upload records its thread and request and then returns the current answer, so changing
     * answer changes what the manager sees.
     */
    private val manager = StatManager(apiClient) { request -> uploadThread = Thread.currentThread(); uploads.add(request); answer }

    /** The LOGI answer of a session allowing [keys], sending when [enabled], one stat at a time. */
    private fun loginCommand(enabled: Boolean, vararg keys: String) = LoginCommand.LoginCommandFactory.parse(
        apiClient,
        JsonObject().apply {
            // The parsed LOGI payload holds the user id and session key, then a stats block with
            // the enabled flag and the allowed keys.
            addProperty("user_id", "rider-1")
            addProperty("key", "session-1")
            add("stats", JsonObject().apply {
                addProperty("enabled", enabled)
                add("keys", JsonArray().apply { keys.forEach { add(it) } })
            })
            // minStatCount 1, lowerThreshold 0 and a zero delay range are the limits behind the
            // one-stat-at-a-time sending. The one object is reused for the default, realtime and
            // daily groups, so all three get the same limits.
            val config = JsonObject().apply {
                addProperty("minStatCount", 1)
                addProperty("lowerThreshold", 0)
                addProperty("requestDelayRangeSec", 0)
            }
            add("stat_configs", JsonObject().apply {
                add("default", config)
                add("realtime", config)
                add("daily", config)
            })
        }.toString()
    )

    private fun login(enabled: Boolean, vararg keys: String) = manager.onCommand(loginCommand(enabled, *keys))

    /**
     * Checks up to 400 times, 50 ms apart, so for about 20 seconds. On timeout it returns quietly
     * and the caller's own assertion reports the failure.
     */
    private fun await(condition: () -> Boolean) {
        repeat(400) { if (condition()) return else Thread.sleep(50) }
    }

    /**
     * Writes the request body into an okio Buffer and parses it as JSON, so the tests can read
     * fields such as stats and device_id.
     */
    private fun StatRequest.json() =
        JsonParser.parseString(Buffer().also { body().writeTo(it) }.readUtf8()).asJsonObject

    /**
     * A fresh store on the same application id reads what the manager wrote. Waiting for the exact
     * count keeps the read from running before the manager's thread has added or removed stats.
     */
    private fun storedStats(count: Int): List<JsonObject> {
        val store = LocalCacheStatStore(context, "app-1")
        await { store.loadStats().size == count }
        return store.loadStats().map { it.toJson() }
    }

    @Test
    fun statsOfAnAllowedKindAreUploadedFromOneDevice() {
        login(true, "allow_sdk_request_log_publish")

        manager.appendStat(ApiResultStat("/v3/group_channels", "GET", true, 40L, null, null))
        val first = uploads.poll(5, TimeUnit.SECONDS)!!
        // Waits until the first stat has left the disk store after its upload, and only then
        // appends the next stat.
        storedStats(0)
        manager.appendStat(ApiResultStat("/v3/users", "GET", false, 90L, 500901, "timeout"))
        val second = uploads.poll(5, TimeUnit.SECONDS)!!

        // An API result stat goes out as a plain StatRequest, not as the notification kind.
        assertFalse(first is NotificationStatRequest)
        val sent = first.json().getAsJsonArray("stats").single().asJsonObject
        assertEquals("api:result", sent["stat_type"].asString)
        assertEquals(500901, second.json().getAsJsonArray("stats").single().asJsonObject
            .getAsJsonObject("data")["error_code"].asInt)
        // Both uploads carry the same device_id.
        assertEquals(first.json()["device_id"], second.json()["device_id"])
    }

    @Test
    fun aKindNoKeyOfTheSessionAllowsIsNotUploaded() {
        login(true, "allow_sdk_noti_stats_log_publish")

        manager.appendStat(ApiResultStat("/v3/users", "GET", true, 10L, null, null))

        // The session allows only notification stats, so an API result stat brings no upload
        // within a second.
        assertNull(uploads.poll(1, TimeUnit.SECONDS))
    }

    @Test
    fun aNotificationEventIsSentOnceInItsOwnUpload() {
        login(true, "allow_sdk_noti_stats_log_publish")

        manager.appendStat(NotificationStat().apply { action = "clicked"; channelUrl = "ride-1"; messageId = 7 })
        val request = uploads.poll(5, TimeUnit.SECONDS)!!
        // The upload's result is recorded after it returns: wait until its thread is idle again.
        await { uploadThread!!.state == Thread.State.WAITING }
        // The same event again, a click on message 7 in ride-1, must not bring a second upload.
        manager.appendStat(NotificationStat().apply { action = "clicked"; channelUrl = "ride-1"; messageId = 7 })

        assertTrue(request is NotificationStatRequest)
        assertEquals("clicked", request.json().getAsJsonArray("stats").single().asJsonObject
            .getAsJsonObject("data")["action"].asString)
        assertNull(uploads.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aDaysLocalCacheRecordIsSentOnAuthenticationOnceTheDayIsOver() {
        login(true, "allow_sdk_feature_local_cache_log_publish")

        // One record stamped a day ago and one for now. The null poll shows that neither is sent
        // on being appended.
        manager.appendStat(LocalCacheStat(true, timestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
        manager.appendStat(LocalCacheStat(false))
        assertNull(uploads.poll(300, TimeUnit.MILLISECONDS))
        // LogiEventSessionCommand wraps a fresh successful login. After this authentication the
        // single upload carries the day-old record, whose use_local_cache is true, and not today's
        // record, whose use_local_cache is false.
        manager.onCommand(LogiEventSessionCommand(loginCommand(true) as LoginCommand.LoginSuccessCommand))

        val sent = uploads.poll(5, TimeUnit.SECONDS)!!.json().getAsJsonArray("stats").single().asJsonObject
        assertEquals("feature:local_cache", sent["stat_type"].asString)
        assertTrue(sent.getAsJsonObject("data")["use_local_cache"].asBoolean)
    }

    @Test
    fun aSessionThatOnlyCollectsKeepsItsStatsOnDisk() {
        // With enabled set to false, stats are collected and kept on disk but none are sent.
        login(false, "allow_sdk_request_log_publish")

        manager.appendStat(ApiResultStat("/v3/users", "GET", true, 10L, null, null))

        assertEquals(1, storedStats(1).size)
        assertNull(uploads.poll(300, TimeUnit.MILLISECONDS))
        assertEquals(StatManager.StatState.COLLECT_ONLY, manager.state)
    }

    @Test
    fun anUploadThatTheServerRefusesStopsSendingAndKeepsTheStats() {
        // Set before login, so the very first upload fails with this ApiException.
        answer = ApiResult.Failure(ApiException("Stats are not accepted.", 403200))
        login(true, "allow_sdk_request_log_publish")

        manager.appendStat(ApiResultStat("/v3/users", "GET", true, 10L, null, null))
        uploads.poll(5, TimeUnit.SECONDS)!!
        manager.appendStat(ApiResultStat("/v3/users", "GET", true, 12L, null, null))

        // Both stats stay on disk: the failed stat is not removed, and the second is stored
        // without another upload.
        assertEquals(2, storedStats(2).size)
        // The state changes on the upload thread after the failure, so the test waits for it
        // before asserting.
        await { manager.state == StatManager.StatState.COLLECT_ONLY }
        assertEquals(StatManager.StatState.COLLECT_ONLY, manager.state)
        assertNull(uploads.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aConnectionRetriedAfterAFailureIsRecordedWithItsTrials() {
        // StatsManager receives the connection events and hands the stats it builds to manager.
        val connection = StatsManager(manager)

        connection.onWebSocketConnectionStarted("wss://chat.example")
        // The short sleeps leave real time between events, so the recorded latencies cover elapsed
        // time.
        Thread.sleep(5)
        connection.onConnectionFailed(ApiException("Connection refused.", 800120))
        connection.onWebSocketConnectionStarted("wss://chat.example")
        Thread.sleep(5)
        connection.onWebSocketOpened(null)
        Thread.sleep(5)
        // The login answer completes the retried connection and produces its record.
        connection.onLogiReceived(loginCommand(true))

        val stats = storedStats(2).map { it.getAsJsonObject("data") }
        val failed = stats.single { !it["success"].asBoolean }
        val connected = stats.single { it["success"].asBoolean }
        assertEquals(800120, failed["error_code"].asInt)
        // accum_trial is 1 for the failed attempt and 2 for the success after it, and both records
        // share one connection_id.
        assertEquals(1, failed["accum_trial"].asInt)
        assertEquals(2, connected["accum_trial"].asInt)
        assertEquals(failed["connection_id"], connected["connection_id"])
        // logi_latency must be at least latency, because the login answer arrives after the socket
        // opened.
        assertTrue(connected["logi_latency"].asLong >= connected["latency"].asLong)
    }
}
