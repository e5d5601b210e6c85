/*
 * Builds an analytics query string from the main SDK info, the Android platform and OS level,
 * optional extension entries and extra auth pairs, which callers add to the two maps before
 * calling toQueryString.
 */
package analytics

import android.os.Build
import app.network.SessionRegistry
import sdkinfo.AppInfo
import sdkinfo.Platform
import sdkinfo.SdkInfo

internal class SdkInfoBuilder(
    val mainSdkInfo: SdkInfo,
) {
    val extensionSdkInfo: LinkedHashMap<String, SdkInfo> = LinkedHashMap()
    val deviceOsPlatform = "android"
    val authExtensions = LinkedHashMap<String, String>()
    val authSdkInfo: SdkInfo =
        SdkInfo(AppInfo.AUTH, Platform.ANDROID, SessionRegistry.sdkVersion)

    fun toQueryString(): String {
        val params = mutableListOf(
            "main_sdk_info" to mainSdkInfo.toString(),
            "device_os_platform" to deviceOsPlatform,
            "os_version" to Build.VERSION.SDK_INT.toString()
        )
        // The key is left out when the map is empty; otherwise the values join in insertion order,
        // like extension_sdk_info=A,B.
        if (extensionSdkInfo.isNotEmpty()) {
            params.add("extension_sdk_info" to extensionSdkInfo.values.joinToString(",") { it.toString() })
        }
        params.add("auth_sdk_info" to authSdkInfo.toString())
        // Auth pairs go last, in insertion order.
        params.addAll(authExtensions.toList())

        return params.joinToString("&") { "${it.first}=${it.second}" }
    }
}
