/*
 * Abstract binding with no fields of its own; it forwards its three constructor arguments
 * unchanged.
 */
package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;

public abstract class ViewFrameBinding extends BaseBinding {


    public ViewFrameBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
