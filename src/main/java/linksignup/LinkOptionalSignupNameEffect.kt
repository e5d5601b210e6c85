/*
 * After collector.collect(null) returns, picks at most one FocusRequester and requests focus on
 * it. Branches are tried in order: primaryEffect when primary is true and the dropdown placeholder
 * is null or blank, optionalEffect under the same placeholder test when primary is false,
 * otherwise fallbackEffect if showDefault is set.
 */
package linksignup

import androidx.compose.ui.focus.FocusRequester
import composables.DropdownState
import signupflow.SignupFlowCollector

class LinkOptionalSignupNameEffect(
    private val collector: SignupFlowCollector,
    private val dropdown: DropdownState,
    private val primary: Boolean,
    private val primaryEffect: FocusRequester,
    private val optionalEffect: FocusRequester,
    private val fallbackEffect: FocusRequester,
    private val showDefault: Boolean
) {

    suspend fun effect() {
        collector.collect(null)
        val placeholderVisible = dropdown.placeholder.isNullOrBlank()
        val optionalVisible = dropdown.placeholder.isNullOrBlank()
        val effect: FocusRequester? = when {
            primary && placeholderVisible -> primaryEffect
            !primary && optionalVisible -> optionalEffect
            showDefault -> fallbackEffect
            else -> null
        }
        effect?.requestFocus()
    }
}
