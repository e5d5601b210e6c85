package linksignup

import app.ui.compose2.ActiveField

/**
 * The link sign-up form's state, as its state syncs hand it from the form's state holder to the
 * form's change callback (used by `LinkSignupStateSync` and `LinkOptionalSignupStateSync`,
 * which read nothing in it, and the focus effects, which read the field being typed in, none while
 * no field has focus, and the primary field's value).
 */
data class ChannelManager(
    val focusedField: ActiveField? = null,
    val primaryField: String? = null,
)
