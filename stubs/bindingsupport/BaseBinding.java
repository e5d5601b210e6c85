package bindingsupport;

import android.view.View;

/** Stand-in for AndroidX data binding's ViewDataBinding under the name the binding classes extend. */
public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
