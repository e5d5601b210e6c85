package C;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Stand-in for the short name under which the files call androidx's {@link ViewBindings}. */
public final class d_2 {
    private d_2() {
    }

    public static View f(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
