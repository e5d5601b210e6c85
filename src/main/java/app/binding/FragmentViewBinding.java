/*
 * Abstract binding that adds one settable view-model reference to the base and forwards its
 * constructor arguments unchanged.
 */
package app.binding;

import android.view.View;

import app.tips.TipOptionsViewModelFactory;
import bindingsupport.BaseBinding;

public abstract class FragmentViewBinding extends BaseBinding {


    // constructor
    public FragmentViewBinding(Object component, View root, int count) {
        super(component, root, count);
    }

    /** The layout's one variable: the tips screen's view model. */
    protected TipOptionsViewModelFactory mViewModel;

    /**
     * Only stores the reference; no flag changes and no rebind is requested here.
     */
    public void setViewModel(TipOptionsViewModelFactory viewModel) {
        mViewModel = viewModel;
    }

    public TipOptionsViewModelFactory getViewModel() {
        return mViewModel;
    }
}
