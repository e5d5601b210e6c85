/*
 * Success kind of status message, with one shared default instance.
 */
package app.ui.common

class SuccessMessage(
    iconResIdId: Int?,
) : StatusMessage(iconResIdId) {

    companion object {
        val DEFAULT = SuccessMessage(2131952269)
    }
}
