package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;

/**
 * A base for linear layout bindings that host a fragment.
 */
public abstract class LinearFragmentBinding extends BaseBinding {

    /**
     * The count of local fields is passed on without change.
     */
    public LinearFragmentBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
