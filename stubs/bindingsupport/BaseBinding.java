package bindingsupport;

import android.view.View;

/** Stand-in for AndroidX data binding's ViewDataBinding under the name the binding classes extend. */
public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The layouts bind no variables, so there is nothing to execute, observe or set. */
    @Override
    protected void executeBindings() {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
