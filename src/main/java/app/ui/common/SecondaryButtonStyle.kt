/*
 * Status message of style 2 that differs from DefaultButtonStyle only in text; SECONDARY is
 * shared.
 */
package app.ui.common

import androidx.annotation.StringRes

class SecondaryButtonStyle(
    style: Int = 2,
    @StringRes textResId: Int? = 2131951832
) : StatusMessage(style, textResId) {
    companion object {
        val SECONDARY = SecondaryButtonStyle()
    }
}
