package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;

/**
 * A base for a frame binding that hosts a fragment.
 */
public abstract class FragmentViewBinding extends BaseBinding {


    // constructor
    public FragmentViewBinding(Object component, View root, int count) {
        // The count of local fields is passed on without change.
        super(component, root, count);
    }
}
