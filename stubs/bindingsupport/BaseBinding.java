package bindingsupport;

import android.util.SparseIntArray;
import android.view.View;

/** Stand-in for AndroidX data binding's ViewDataBinding under the name the binding classes extend. */
public abstract class BaseBinding extends androidx.databinding.ViewDataBinding {
    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** ViewDataBinding.mapBindings for a layout with no included layouts, under the names the bindings call. */
    protected static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    public static Object[] d(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, viewsWithIds);
    }

    /** ViewDataBinding.requestRebind() under the name the app's mapper calls. */
    public void e() {
        requestRebind();
    }

    /** ViewDataBinding.setRootTag(View) under the name the app's mapper calls. */
    public void g(View root) {
        setRootTag(root);
    }

    /** ViewDataBinding.updateRegistration(localFieldId, null) under the name the bindings call: stops observing that field. */
    protected boolean h(int localFieldId) {
        return unregisterFrom(localFieldId);
    }

    /** A binding that observes no fields and binds no expressions: the generated bodies are empty. */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
