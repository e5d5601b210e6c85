package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;

/**
 * A base for the second frame binding that hosts a fragment container.
 */
public abstract class FrameFragmentBinding extends BaseBinding {

    /**
     * The local field count goes to the base class unchanged.
     */
    public FrameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
