/*
 * Status message of style 2 with a default text resource, shared as DEFAULT.
 */
package app.ui.common

import androidx.annotation.StringRes

class DefaultButtonStyle(
    style: Int = 2,
    @StringRes textResId: Int? = 2131951756
) : StatusMessage(style, textResId) {
    companion object {
        val DEFAULT = DefaultButtonStyle()
    }
}
