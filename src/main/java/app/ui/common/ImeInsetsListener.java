package app.ui.common;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;


public final class ImeInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        ll.m_2.f(v, "v");
        ll.m_2.f(insets, "insets");
        Insets ime = insets.getInsets(WindowInsets.Type.ime());
        ll.m_2.e(ime, "getInsets(...)");
        // Replaces all padding, zeroing left, top and right; insets are returned unchanged to
        // other listeners.
        v.setPadding(0, 0, 0, ime.bottom);
        return insets;
    }
}
