/*
 * Tracks the chat SDK's initialization status in a state flow and makes connecting wait on it.
 * initialize collects InitStateFlow, whose collector writes Migrating and Success into statusFlow,
 * while InitErrorCoroutine writes Failure if the upstream throws. connectInternal runs on the
 * injected dispatcher and suspends until that status is Success or Failure. It then connects with
 * the stored credentials through taskQueue and refreshes UI config and emojis from the returned
 * app info. initialize must have begun and credentials must be set before connectInternal runs.
 */
package app.repository

import logging.ChannelScreenLogger
import app.emoji.EmojiManager
import app.result.ConnectResult
import app.sdk.TaskQueue
import app.ui.pager.SdkUtils
import channel2.FlowAwaiter
import chat.message.EmojiContainer
import chat.channel.screen.ChatEventHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import sdk.connection.ConnectionStatus
import sdk.connection.MissingCredentialsException
import sdk.connection.SdkException
import sdk.connection.UserCredentials
import sdk.migration.MigrationState
import sdkinfo.AppInfo

internal const val TAG = "SBU_SENDBIRD_CHAT_REPO"

internal class DefaultSendbirdChatRepository(
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    internal var listener: ChatEventHandler? = null
    /**
     * Null means no init state has arrived yet, and connectInternal then throws instead of
     * waiting.
     */
    internal val statusFlow = MutableStateFlow<ConnectionStatus?>(null)
    internal val taskQueue = TaskQueue()
    /**
     * Read by connectInternal, which throws MissingCredentialsException while this is null;
     * disconnect resets it to null.
     */
    internal var credentials: UserCredentials? = null

    private val dispatcher = ioDispatcher

    val initStatus: StateFlow<ConnectionStatus?> = statusFlow

    /**
     * Follows the SDK's init [states] for [appInfo]: the status the connect waits on goes with
     * them, and an init that fails leaves it failed.
     */
    suspend fun initialize(states: Flow<MigrationState>, appInfo: AppInfo) {
        // collect() with no action runs the flow only for the statusFlow writes its collector
        // makes, and catch turns an upstream exception into a Failure status instead of rethrowing
        // it.
        InitStateFlow(states, this, appInfo)
            .catch { InitErrorCoroutine(this@DefaultSendbirdChatRepository)(this, it) }
            .collect()
    }

    suspend fun connectInternal(): ConnectResult {
        return withContext(dispatcher) {
            ChannelScreenLogger.i(TAG, "initStatus: ${statusFlow.value}")
            if (statusFlow.value == null) {
                ChannelScreenLogger.i(TAG, "Sendbird Uikit is not initialized yet. Please initialize Sendbird Uikit first.")
                throw SdkException("Sendbird Uikit is not initialized yet. Please initialize Sendbird Uikit first.")
            }

            // Wait until initialization has finished, successfully or not.
            statusFlow.firstOrNull { it == ConnectionStatus.Success || it == ConnectionStatus.Failure }
            // The status is re-read after the wait, so Success falls through to connect and
            // Failure throws.
            if (statusFlow.value == ConnectionStatus.Failure) {
                throw SdkException("Failed to initialize Sendbird Uikit. Please initialize the Uikit again.")
            }

            val userCredentials = credentials ?: throw MissingCredentialsException()
            val user = taskQueue.connect(userCredentials.userId, userCredentials.nickname)
            val appInfo = taskQueue.appInfo

            // With no app info, both the UI config request and the emoji refresh are skipped.
            if (appInfo != null) {
                listener?.requestUiKitConfig(SdkUtils, appInfo.settings)

                // Refresh the emoji cache when the server's emoji hash differs from the cached one.
                if (appInfo.useReaction && appInfo.emojiHash != EmojiManager.emojiHash) {
                    updateEmojiList()
                }
            }

            ConnectResult(user.error)
        }
    }

    suspend fun disconnect() {
        ChannelScreenLogger.d(TAG, "current userId = ${credentials?.userId}")
        taskQueue.disconnect()
        credentials = null
    }

    private suspend fun updateEmojiList() {
        val emojiContainer = FlowAwaiter.getEmojiContainer() as EmojiContainer
        EmojiManager.upsertEmojiContainer(emojiContainer, true)
    }
}
