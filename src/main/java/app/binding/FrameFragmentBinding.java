/*
 * Abstract binding carrying a ManageFavouritesViewModelFactory reference;
 * FrameFragmentBindingImpl2 extends it, while FrameFragmentBindingImpl extends the history variant
 * instead.
 */
package app.binding;

import android.view.View;

import app.favourites.inject.ManageFavouritesViewModelFactory;
import bindingsupport.BaseBinding;

public abstract class FrameFragmentBinding extends BaseBinding {

    public FrameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** The layout's one variable: the manage-favourites flow's view model. */
    protected ManageFavouritesViewModelFactory mViewModel;

    /**
     * Stores the reference only; no flag changes and no rebind is requested.
     */
    public void setViewModel(ManageFavouritesViewModelFactory viewModel) {
        mViewModel = viewModel;
    }

    public ManageFavouritesViewModelFactory getViewModel() {
        return mViewModel;
    }
}
