/*
 * Abstract binding with no fields of its own; it forwards its three constructor arguments
 * unchanged.
 */
package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;

public abstract class LinearBinding extends BaseBinding {

    public LinearBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
