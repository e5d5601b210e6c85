package app.theme

import android.content.res.Configuration
import android.content.res.Resources

/**
 * The theme switches the chat screens read: whether the device shows the dark
 * theme, and whether pressed text buttons take the alternate container colour.
 */
object ThemeFlags {
    val isDark: Boolean
        get() = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
            Configuration.UI_MODE_NIGHT_YES

    @JvmField
    var alternatePressedColor: Boolean = false
}
