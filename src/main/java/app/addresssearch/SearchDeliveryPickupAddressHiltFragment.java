/*
 * Prepares SearchDeliveryPickupAddressFragment for injection and wraps the context it hands out.
 * Attaching builds one ComponentContextWrapper from the host context, then binds the fragment
 * through bindDeliveryPickupAddress on the component that generatedComponent gets from a lazily
 * made ComponentManager. The later getContext calls, each inflater the fragment creates and its
 * default view model factory all depend on that wrapper and component.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment;

/**
 * The onAttach casts assume the concrete subclass is SearchDeliveryPickupAddressFragment.
 * Extending this class with any other fragment throws ClassCastException during attach.
 */
public abstract class SearchDeliveryPickupAddressHiltFragment<T extends AddressSearchViewModel>
        extends BaseSearchAddressFragment<T>
        implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    // Constructor for subclasses to call.
    public SearchDeliveryPickupAddressHiltFragment(Class<T> viewModelClazz) {
        super(viewModelClazz);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The lock guards creation only. Once the volatile field is set, later calls return
            // without locking.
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
        // Before the first attach there is no host context and the fix flag is still false, so
        // null comes back.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the wrapper and reads the fix flag once per instance, both from the superclass
     * context. Later calls keep them even after the host changes.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            contextFixEnabled = ContextFixUtil.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (contextWrapper != null) {
            Preconditions2.checkState(
                    ComponentManager.unwrapActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! "
                            + "Hilt Fragments should not be retained.");
        }
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((PickupAddressBinder) generatedComponent()).bindDeliveryPickupAddress(((SearchDeliveryPickupAddressFragment) this));

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            // Stops the second overload from injecting again when both overloads run for a single
            // attach.
            injected = true;
            ((PickupAddressBinder) generatedComponent()).bindDeliveryPickupAddress((SearchDeliveryPickupAddressFragment) this);

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new ComponentContextWrapper(inflater, this));
    }
}
