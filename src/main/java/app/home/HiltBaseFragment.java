/*
 * A bottom-sheet fragment base that wires Hilt injection by hand. It lazily builds one component
 * manager and wraps the host context, so that inflated views and view models are tied to the
 * fragment's component. Both onAttach overloads run the same context setup and the same once-only
 * injection, and the injected flag makes whichever runs first do the work. The default view model
 * factory is replaced by the Hilt fragment factory.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseBottomSheetFragment;
import app.ui.common.BaseViewModel;

import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentManager;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

import com.belronex.passengerapp.presentation.screens.booking.elnovia.call.ElnoViaCallBottomSheetFragment;

public abstract class HiltBaseFragment<T extends BaseViewModel> extends BaseBottomSheetFragment<T> implements GeneratedComponent {
    /**
     * volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * when another thread published it.
     */
    public volatile ComponentManager generatedComponentManager;

    public final Object componentLock;

    public ComponentContextWrapper componentContext;

    /**
     * Holds the result of the fix-disabled check; when true, getContext keeps returning the
     * existing wrapper even after the host context becomes null.
     */
    public boolean contextInitialized;

    public boolean injected;

    public HiltBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only one ComponentManager is ever stored, even if threads race
        // here.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            Context parentContext = super.getContext();
            this.componentContext = new ComponentContextWrapper(parentContext, this);
            this.contextInitialized = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The super context is null before attach and after detach, and null is returned then
        // unless contextInitialized is set, in which case the existing wrapper is returned.
        if (super.getContext() == null && !this.contextInitialized)
            return null;
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Inject only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            ((ElnoViaCallInjector) generatedComponent()).injectElnoViaCall((ElnoViaCallBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so that inflated views get a wrapper context tied to this fragment's component.
        return inflater.cloneInContext((Context)new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity fails here, because the existing wrapper would still
        // resolve to the first activity.
        Preconditions2.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ElnoViaCallInjector) generatedComponent()).injectElnoViaCall((ElnoViaCallBottomSheetFragment) this);
        }
    }
}
