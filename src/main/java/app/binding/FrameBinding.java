/*
 * Abstract binding with no fields of its own; it forwards all three constructor arguments
 * unchanged.
 */
package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;

public abstract class FrameBinding extends BaseBinding {


    public FrameBinding(Object component, View root, int count) {
        super(component, root, count);
    }
}
