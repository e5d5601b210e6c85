/*
 * Style 2 status message with its own text resource; TERTIARY is the shared instance.
 */
package app.ui.common

import androidx.annotation.StringRes

class TertiaryButtonStyle(
    style: Int = 2,
    @StringRes textResId: Int? = 2131951829
) : StatusMessage(style, textResId) {
    companion object {
        val TERTIARY = TertiaryButtonStyle()
    }
}
