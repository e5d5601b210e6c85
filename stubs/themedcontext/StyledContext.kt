package themedcontext

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Material's theme-overlay context under the short name ui.theme.ThemeResolver calls it by: a
 * ContextThemeWrapper (served) that keeps the overlay's theme id where the resolver reads it.
 */
class StyledContext(base: Context, @JvmField val themeResId: Int) : ContextThemeWrapper(base, themeResId)
