package app.ui.common;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class ImeInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Intrinsics.f(v, "v");
        Intrinsics.f(insets, "insets");
        Insets ime = insets.getInsets(WindowInsets.Type.ime());
        Intrinsics.e(ime, "getInsets(...)");
        // Replaces all padding, zeroing left, top and right; insets are returned unchanged to
        // other listeners.
        v.setPadding(0, 0, 0, ime.bottom);
        return insets;
    }
}
