package sdkinfo

/** Which product of the chat SDK family a version belongs to. */
enum class AppInfo(val value: String) {
    CHAT("chat"),
    UIKIT("uikit"),
    AUTH("auth"),
}

enum class Platform(val value: String) {
    ANDROID("android"),
}

/** A product's name, platform and version, written "chat/android/1.0.7" on the wire. */
data class SdkInfo(val product: AppInfo, val platform: Platform, val version: String) {
    override fun toString(): String = "${product.value}/${platform.value}/$version"
}
