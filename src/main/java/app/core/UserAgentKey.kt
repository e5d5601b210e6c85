package app.core

/**
 * The parts of the chat SDK's user agent: [key] names a part, getValue writes it with its version
 * ("c1.0.7" for the core SDK).
 */
enum class UserAgentKey(val key: String, private val prefix: String) {
    None("", ""),
    Core("sb_core", "c"),
    UIKit("sb_uikit", "u");

    fun getValue(version: String): String = prefix + version
}
