package app.channel.broadcast

import app.prefs.AppPreferences
import app.network.ApiClient
import app.network.SessionRegistry
import app.core.UserAgentKey
import encoding.QueryEncoder

/**
 * Query parameters of the connect request URL.
 */
internal data class ConnectRequestUrlParams(
    /** URL-encoded OS version, or an empty string. */
    private val osVersion: String,

    /** URL-encoded SDK version, or an empty string. */
    private val sdkVersion: String,

    /** URL-encoded application identifier, or an empty string. */
    private val appId: String,

    /** URL-encoded app version; null when absent or blank. */
    private val appVersion: String?,

    /** URL-encoded extension user agent. */
    private val extensionUserAgent: String?,

    /** Requested additional data, comma-joined and URL-encoded. */
    private val additionalData: String?,

    /** URL-encoded user identifier. */
    private val userId: String?,

    /** 1 when auto-reconnect is enabled, else 0. */
    private val active: Int,

    /** Always null. */
    private val expiringSession: Int? = null,

    /** 1 when the local cache is used, else null. */
    private val useLocalCache: Int?,

    /** Whether the user agent parts contain the UI Kit entry. */
    private val useUIKitConfig: Boolean,

    /** URL-encoded SDK user agent. */
    private val sbSdkUserAgent: String?,

    /** Timestamp of the current app config, or 0 if none is stored. */
    private val configTs: Long,
) {
    /** Builds the parameters from the client's settings and the given user id. */
    constructor(context: ApiClient, userId: String?) : this(
        osVersion = QueryEncoder.encode(context.osVersion) ?: "",
        sdkVersion = QueryEncoder.encode(SessionRegistry.sdkVersion) ?: "",
        appId = QueryEncoder.encode(context.appId) ?: "",
        appVersion = context.appVersion?.urlEncoded()?.takeIf { !it.isBlank() },
        extensionUserAgent = QueryEncoder.encode(context.userAgent),
        additionalData = listOf(
            "premium_feature_list",
            "file_upload_size_limit",
            "application_attributes",
            "emoji_hash",
            "notifications",
            "message_template",
            "ai_agent"
        ).joinToString(",").urlEncoded(),
        userId = QueryEncoder.encode(userId),
        active = if (context.autoReconnect) 1 else 0,
        useLocalCache = if (context.useLocalCache) 1 else null,
        useUIKitConfig = context.userAgentParts.value.containsKey(UserAgentKey.UIKit),
        sbSdkUserAgent = context.sdkInfo.getSdkUserAgent().urlEncoded(),
        configTs = AppPreferences.getLong("KEY_CURRENT_APP_CONFIG_TS") ?: 0L,
    )
}
