/*
 * Status message of style 3 with no text; BaseBottomSheetFragment closes its loading dialog on it.
 */
package app.ui.common

import androidx.annotation.StringRes

class NoButtonStyle(
    style: Int = 3,
    @StringRes textResId: Int? = null
) : StatusMessage(style, textResId) {
    companion object {
        val NONE = NoButtonStyle()
    }
}
