/*
 * Abstract binding with no fields of its own; it forwards its three constructor arguments
 * unchanged.
 */
package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;

public abstract class LinearFragmentContainerBinding extends BaseBinding {

    public LinearFragmentContainerBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
