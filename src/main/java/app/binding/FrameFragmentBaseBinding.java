/*
 * Abstract binding carrying a HistoryTabViewModel reference that callers set and read; the
 * constructor forwards its arguments to the base unchanged.
 */
package app.binding;

import android.view.View;

import bindingsupport.BaseBinding;
import historytab.HistoryTabViewModel;

public abstract class FrameFragmentBaseBinding extends BaseBinding {


    public FrameFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** The layout's one variable: the history screen's view model. */
    protected HistoryTabViewModel mViewModel;

    /**
     * Stores the reference only, without touching any flag or requesting a rebind.
     */
    public void setViewModel(HistoryTabViewModel viewModel) {
        mViewModel = viewModel;
    }

    public HistoryTabViewModel getViewModel() {
        return mViewModel;
    }
}
