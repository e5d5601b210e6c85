/*
 * Wraps a context so a view picks up a theme overlay named in its attributes, layering
 * android:theme or a second theme attribute on top of that overlay.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import themedcontext.StyledContext;

public final class ThemeResolver {
    public static final int[] THEME_ATTRS = {android.R.attr.theme, 2130904285};
    public static final int[] STYLE_ATTRS = {2130903880};

    // Wraps the context in the overlay style unless the context already carries it.
    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int customThemeId;
        TypedArray themeTa = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr, defStyleRes);
        int themeId = themeTa.getResourceId(0, 0);
        themeTa.recycle();
        // A StyledContext already holding the same id is reused, so repeated calls do not stack
        // wrappers.
        boolean isThemeUnchanged = (context instanceof StyledContext) && ((StyledContext) context).themeResId == themeId;
        // A style id of 0 means no overlay is configured, and the context comes back as is.
        if (themeId != 0 && !isThemeUnchanged) {
            TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int systemThemeId = ta.getResourceId(0, 0);
            int customThemeId2 = ta.getResourceId(1, 0);
            ta.recycle();
            // android:theme wins when both theme attributes are set; the chosen style is applied
            // with force true, overriding the overlay's values.
            if (systemThemeId != 0) {
                customThemeId = systemThemeId;
            } else {
                customThemeId = customThemeId2;
            }
            StyledContext wrapped = new StyledContext(context, themeId);
            if (customThemeId != 0) {
                wrapped.getTheme().applyStyle(customThemeId, true);
            }
            return wrapped;
        }
        return context;
    }
}
