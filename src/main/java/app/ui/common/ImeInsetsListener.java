/*
 * Window insets listener that keeps a view clear of the on-screen keyboard by setting the view's
 * bottom padding to the IME inset height.
 */
package app.ui.common;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;


public final class ImeInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insets, "insets");
        Insets ime = insets.getInsets(WindowInsets.Type.ime());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ime, "getInsets(...)");
        // Left, top and right padding are set to 0, which overwrites any padding set elsewhere;
        // the insets are then returned unchanged.
        v.setPadding(0, 0, 0, ime.bottom);
        return insets;
    }
}
