package app.ui.compose2

/**
 * The form field being typed in, as the link sign-up's focus effects read it from the form's state
 * (they act only while the primary field is being typed in).
 */
enum class ActiveField {
    InputtingPrimaryField,
}
