/*
 * Error kind of status message, with one shared default instance.
 */
package app.ui.common

class ErrorMessage(
    iconResIdId: Int?,
) : StatusMessage(iconResIdId) {

    companion object {
        val DEFAULT = ErrorMessage(2131952471)
    }
}
