package app.chat2

import app.network.ApiClient
import sdkinfo.SdkInfo

/**
 * Kind 0 (the one made, by `app.ui.pager.SdkUtils.validateSdkVersions`) records each of [sdkInfos]
 * as an extension of the app's chat context, by product, which its SDK info then lists.
 */
internal class VersionRunnable(private val sdkInfos: List<SdkInfo>, private val kind: Int) : Runnable {
    override fun run() {
        val sdkInfo = (SendbirdSdk.context as? ApiClient)?.sdkInfo ?: return
        sdkInfos.forEach { sdkInfo.extensionSdkInfo[it.product.value] = it }
    }
}
