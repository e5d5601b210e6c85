package X1;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Data binding's TextViewBindingAdapter.setText under a short name, for a text expression that is null. */
public final class c_2 {
    private c_2() {
    }

    public static void a(TextView view) {
        TextViewBindingAdapter.setText(view, null);
    }
}
