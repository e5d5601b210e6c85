/*
 * Warning kind of status message, with one shared default instance.
 */
package app.ui.common

class WarningMessage(
    iconResIdId: Int?,
) : StatusMessage(iconResIdId) {

    companion object {
        val DEFAULT = WarningMessage(2131952586)
    }
}
