package channel2

import app.cache.local.ClearOrder
import app.cache.local.LocalCacheConfig
import app.chat.delegate.SendbirdDelegate
import app.chat.holder.SendbirdChatHolder
import app.chat2.SendbirdSdk
import app.logging2.LogLevel
import app.network.ApiClient
import app.session.ChatServers
import chat.query.params.InitParams
import exception.InvalidValueException
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sdk.connection.ConnectionStatus
import sdk.connection.SdkException
import sdk.migration.MigrationState
import sdkinfo.AppInfo

/** The chat SDK's init on the app's chat set-up: the cache settings it takes, and an init that fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InitFlowCoroutineTest {
    private val servers = ChatServers()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        servers.stop()
    }

    /** A cache under 64 is taken as 64, and a custom clear order without its comparator as the collections' access order. */
    @Test
    fun theInitKeepsTheCacheAtLeast64AndACustomOrderWithoutComparatorFallsBack() {
        servers.pointHosts()
        servers.chat.addUser("rider-1", "Rider", "token-1")
        val delegate = SendbirdDelegate(app).apply { init("app-1") }
        runBlocking { delegate.connect("rider-1", "token-1") }

        val params = InitParams("app-1", app, true, LogLevel.INFO, false, null, LocalCacheConfig(10, ClearOrder.CUSTOM), false)
        val states = runBlocking { callbackFlow { InitFlowCoroutine(params, this) }.toList() }

        assertEquals(listOf(MigrationState.Success), states)
        val config = (SendbirdSdk.context as ApiClient).options.cacheConfig
        assertEquals(64L, config.maxSize)
        assertEquals(ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT, config.clearOrder)
        servers.logOut(delegate)
    }

    /** An init without an app ID is refused before it sets anything up: the flow ends with the invalid value error. */
    @Test
    fun anInitWithoutAnAppIdIsRefused() {
        val params = InitParams("", app, true, LogLevel.INFO, false, null, LocalCacheConfig(), false)
        val error = runCatching { runBlocking { callbackFlow { InitFlowCoroutine(params, this) }.toList() } }.exceptionOrNull()
        assertEquals(800111, (error as InvalidValueException).code)
    }

    /** Without the SDK set up the init fails: the chat repository following it is left failed, and its connect refuses. */
    @Test
    fun anInitWithoutTheSdkSetUpLeavesTheChatRepositoryFailed() {
        SendbirdSdk.context = null
        val params = InitParams("app-1", app, true, LogLevel.INFO, false, null, LocalCacheConfig(), false)
        val repository = SendbirdChatHolder.sendbirdChatRepository
        runBlocking { repository.initialize(callbackFlow { InitFlowCoroutine(params, this) }, AppInfo.UIKIT) }

        assertEquals(ConnectionStatus.Failure, repository.initStatus.value)
        val error = runCatching { runBlocking { repository.connectInternal() } }.exceptionOrNull()
        assertEquals("Failed to initialize Sendbird Uikit. Please initialize the Uikit again.", (error as SdkException).message)
    }
}
