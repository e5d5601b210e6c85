package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;

/**
 * A base for frame bindings that observe no data objects of their own.
 */
public abstract class FrameFragmentBaseBinding extends BaseBinding {


    /**
     * The local field count is passed straight to the base class.
     */
    public FrameFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
