/*
 * Connects a view model fragment to a generated dependency component. The component manager is
 * built lazily, the host context is wrapped in a ComponentContextWrapper, and the fragment is
 * injected once on attach. Both onAttach overloads share the same wrapper setup and injection
 * guard, so whichever runs first does the work. getContext, the layout inflater and the default
 * view model factory all hand out component-aware versions. Injection casts this to
 * DalleLorTripFragment, so a subclass of any other type fails there.
 */
package app.presentation.tip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.map.BookingBaseFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class HiltBaseFragment<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    public boolean contextInjected;
    /**
     * volatile so the unsynchronized first check in generatedComponent never sees a partly built
     * manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    // Lazily creates the component manager using double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag from ContextFixUtil is
        // false; in every other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        initContextWrapper();

        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so view models requested without an explicit factory go
        // through the component.
        return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once; later calls keep the first wrapper, and onAttach(Activity) checks that a
            // reattach uses the same activity.
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag stops a second injection when both onAttach overloads run for one
        // attach.
        if (!injected) {
            injected = true;
            ((DalleLorTripFragmentInjector) generatedComponent()).inject((DalleLorTripFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see the component wrapper as their context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper from an earlier attach must belong to this activity, or checkState fails with
        // the message below.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((DalleLorTripFragmentInjector) generatedComponent()).inject((DalleLorTripFragment) this);
        }
    }
}
