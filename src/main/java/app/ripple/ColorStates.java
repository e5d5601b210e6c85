/*
 * Ripple color helpers. validateColor turns null into a transparent list and, on older platforms,
 * warns about a transparent default color. isInteractive tests a state set for enabled plus
 * focused, pressed or hovered.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

public final class ColorStates {
    public static final String TAG = ColorStates.class.getSimpleName();

    /**
     * The state set used to read the pressed color in validateColor.
     */
    public static final int[] STATE_ENABLED_PRESSED = {
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
    };

    public static ColorStateList validateColor(ColorStateList colors) {
        if (colors == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // O_MR1 is API 27; on newer versions the list is returned unchanged without checks.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            int defaultColor = colors.getDefaultColor();
            int defaultAlpha = Color.alpha(defaultColor);

            // Transparent is the fallback if the list has no entry matching enabled-and-pressed.
            int pressedColor = colors.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT);
            int pressedAlpha = Color.alpha(pressedColor);

            // Example: default 0x00000000 has alpha 0 and pressed 0x33000000 has alpha 0x33, so
            // the warning is logged; the list is still returned unchanged.
            if (defaultAlpha == Color.TRANSPARENT && pressedAlpha != Color.TRANSPARENT) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
        }

        return colors;
    }

    public static boolean isInteractive(int[] states) {
        boolean isEnabled = false;
        boolean isInteractive = false;

        // Order is irrelevant: {state_enabled, state_pressed} gives true, while state_enabled
        // alone, state_pressed alone or an empty array gives false.
        for (int state : states) {
            if (state == android.R.attr.state_enabled) {
                isEnabled = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                isInteractive = true;
            }
        }

        return isEnabled && isInteractive;
    }
}
