package app.ui.pager

import android.os.Looper
import app.chat.delegate.SendbirdDelegate
import app.chat2.SendbirdSdk
import app.core.UserAgentKey
import app.network.ApiClient
import app.session.ChatServers
import exception.ApiException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The chat SDK's half of SdkUtils, with the SDK set up and logged in against the chat server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkUtilsTest {
    private val servers = ChatServers()
    private val chat = servers.chat

    @After
    fun tearDown() {
        servers.stop()
    }

    /** Until the SDK's user agent names the UI kit, its configuration is not asked for: the caller is told the SDK's error. */
    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun theUiKitConfigurationWaitsForTheUiKitInTheUserAgent() {
        servers.pointHosts()
        chat.addUser("rider-1", "Rider", "token-1")
        val delegate = SendbirdDelegate(RuntimeEnvironment.getApplication())
        delegate.init("app-1")
        runBlocking { delegate.connect("rider-1", "token-1") }
        // The set-up names the UI kit in the user agent (a task on the SDK's one-thread executor); here it is taken out again.
        SendbirdSdk.taskExecutor.submit {}.get()
        (SendbirdSdk.context as ApiClient).userAgentParts.value.remove(UserAgentKey.UIKit)

        // The error is told on the main thread, so the main looper runs while the call waits.
        val config = GlobalScope.async(Dispatchers.IO) { runCatching { SdkUtils.loadConfig() } }
        val end = System.currentTimeMillis() + 20_000
        while (!config.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val error = config.getCompleted().exceptionOrNull() as ApiException
        assertEquals("The UI kit is not set up.", error.message)
    }
}
