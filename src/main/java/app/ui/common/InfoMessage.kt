/*
 * Info kind of status message, with one shared default instance.
 */
package app.ui.common

class InfoMessage(
    iconResIdId: Int?,
) : StatusMessage(iconResIdId) {

    companion object {
        val DEFAULT = InfoMessage(2131952286)
    }
}
