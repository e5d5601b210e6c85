package app.ui.common

/**
 * Opens the terms and conditions at the given address.
 */
fun interface TermsAndConditionsNavigator {
    operator fun invoke(url: String)
}
