/*
 * Abstract binding that forwards its constructor arguments and offers a static inflate shortcut
 * for one fixed layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.belronex.passengerapp.R;

import bindingsupport.BaseBinding;

public abstract class LinearFragmentBinding extends BaseBinding {

    public LinearFragmentBinding(Object component, View root, int count) {
        super(component, root, count);
    }

    /**
     * Always inflates the same layout resource, passing null, false and null for the remaining
     * arguments.
     */
    public static LinearFragmentBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_manage_payment_methods_flow, null, false, null);
    }
}
