package X1;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text watcher that data binding's TextViewBindingAdapter.setTextWatcher builds, under a short
 * name: it hands each change to the listener when the listener takes that kind of change.
 */
public final class b_2 implements TextWatcher {
    private final Object listener;

    public b_2(Object listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener instanceof TextViewBindingAdapter.BeforeTextChanged) {
            ((TextViewBindingAdapter.BeforeTextChanged) listener).beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener instanceof TextViewBindingAdapter.OnTextChanged) {
            ((TextViewBindingAdapter.OnTextChanged) listener).onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (listener instanceof TextViewBindingAdapter.AfterTextChanged) {
            ((TextViewBindingAdapter.AfterTextChanged) listener).afterTextChanged(s);
        }
    }
}
