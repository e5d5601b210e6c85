/*
 * Holds the values needed to set up an auth session; SessionRegistry keys sessions by its appId
 * and builds new ones through its provider.
 */
package app.network

import android.content.Context
import sdkinfo.SdkInfo

internal data class AuthInitParams(
    val context: Context,
    val appId: String,
    val appVersion: String?,
    val useLocalCache: Boolean,
    val useDnsFallback: Boolean,
    val mainSdkInfo: SdkInfo,
    val provider: SessionProvider,
) {
    /**
     * Spells out every field, context and provider included, under a fixed name that differs from
     * this type's own name.
     */
    override fun toString(): String =
        "SendbirdAuthInitParams(context=$context, appId=$appId, appVersion=$appVersion, " +
            "useLocalCache=$useLocalCache, useDnsFallback=$useDnsFallback, mainSdkInfo=$mainSdkInfo, " +
            "provider=$provider)"
}
