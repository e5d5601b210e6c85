package app.ui.common

/**
 * Opens the privacy policy at the given address.
 */
fun interface PrivacyPolicyNavigator {
    operator fun invoke(url: String)
}
