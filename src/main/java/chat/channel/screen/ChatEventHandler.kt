/*
 * Keeps GlobalConfig's channel options in step with a configuration cached as JSON in shared
 * preferences. Construction applies the cached JSON, or a default ConfigResponse when nothing is
 * stored or preferences failed to open, and takes its timestamp as lastRequestTime.
 * requestUiKitConfig fetches again only when lastUpdatedAt is newer, stores the raw payload and
 * advances lastRequestTime on success.
 */
package chat.channel.screen

import android.app.Application
import logging.ChannelScreenLogger
import app.config4.LastUpdatedInfo
import app.prefs.ConfigData
import app.prefs.ConfigResponse
import app.prefs.GlobalConfig
import app.prefs.UiKitPreferences
import app.ui.pager.SdkUtils
import java.util.concurrent.atomic.AtomicBoolean

internal class ChatEventHandler(context: Application, appId: String) {
    internal var lastRequestTime : Long = 0L
    private val firstRequest = AtomicBoolean(true)

    private var preferences : UiKitPreferences? = null

    init {
        try {
            // If this throws, preferences stays null and every later read or write of it is
            // skipped through the safe calls.
            preferences = UiKitPreferences(context.applicationContext, appId)
        } catch (e: Throwable) {
            ChannelScreenLogger.error("Failed to get SharedPreferences: ${e.message}")
        }
        (preferences?.sharedPreferences?.getString(preferences?.key, null)
            ?.let(ConfigResponse::parse) ?: ConfigResponse())
            .also { config ->
                applyChannelConfigurations(config.config)
                lastRequestTime = config.timestamp
            }
    }

    suspend fun requestUiKitConfig(sdkUtils: SdkUtils, lastUpdatedInfo: LastUpdatedInfo) {
        // getAndSet returns true on the first call per instance only, even if that call fetches
        // nothing; a config fetched later is stored but not applied until the next construction
        // reads it.
        val firstRequest = firstRequest.getAndSet(false)
        // Example: lastRequestTime 100 and lastUpdatedAt 150 fetches; lastUpdatedAt 100 or lower
        // skips the request entirely.
        if (lastUpdatedInfo.lastUpdatedAt > lastRequestTime) {
            runCatching { sdkUtils.loadConfig() }
                .onSuccess { response ->
                    response.jsonPayload.let { jsonPayload ->
                        ConfigResponse.parse(jsonPayload)
                            .also { config ->
                                preferences?.sharedPreferences?.edit()
                                    ?.putString(preferences?.key, jsonPayload)
                                    ?.apply()
                                if (firstRequest) applyChannelConfigurations(config.config)
                            }
                    }
                    // Reached only on success, so a failed load leaves lastRequestTime unchanged
                    // and the same lastUpdatedAt triggers a retry next time.
                    lastRequestTime = lastUpdatedInfo.lastUpdatedAt
                }
                .onFailure { e ->
                    ChannelScreenLogger.error("Failed to request UIKit configuration: ${e.message}")
                }
        }
    }

    private fun applyChannelConfigurations(config: ConfigData) {
        GlobalConfig.config.channelConfigurations.primaryOption = config.channelConfigurations.primaryOption
        GlobalConfig.config.channelConfigurations.secondaryOption = config.channelConfigurations.secondaryOption
    }
}
