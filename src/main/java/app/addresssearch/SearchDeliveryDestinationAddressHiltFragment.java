/*
 * Gives SearchDeliveryDestinationAddressFragment its dependency component and a component-aware
 * context. The first attach creates a ComponentContextWrapper around the host context and records
 * whether the context fix is on. It then passes the fragment to bindDeliveryDestinationAddress on
 * the object returned by generatedComponent, which comes from a ComponentManager built on first
 * use under componentLock. getContext, the inflater and the view model factory all rest on that
 * same wrapper and component.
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

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment;

public abstract class SearchDeliveryDestinationAddressHiltFragment<T extends AddressSearchViewModel>
        extends BaseSearchAddressFragment<T>
        implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    // Constructor for subclasses to call.
    public SearchDeliveryDestinationAddressHiltFragment(Class<T> viewModelClazz) {
        super(viewModelClazz);
    }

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
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds a factory from this fragment and the superclass's default factory on every call.
        // Nothing is cached here.
        return HiltViewModelFactory.createViewModelFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            contextFixEnabled = ContextFixUtil.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a reattach is checked. When a wrapper survives from an earlier attach, the activity
        // unwrapped from it must be the same instance as the one now passed in.
        if (contextWrapper != null) {
            Preconditions2.checkState(
                    ComponentManager.unwrapActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! "
                            + "Hilt Fragments should not be retained.");
        }
        ensureContextWrapper();
        if (!injected) {
            // Any subclass other than SearchDeliveryDestinationAddressFragment fails the cast
            // below with ClassCastException. Because the flag is set first, later attaches skip
            // binding whatever happens.
            injected = true;
            ((DestinationAddressBinder) generatedComponent()).bindDeliveryDestinationAddress(((SearchDeliveryDestinationAddressFragment) this));

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((DestinationAddressBinder) generatedComponent()).bindDeliveryDestinationAddress((SearchDeliveryDestinationAddressFragment) this);

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater into a new ComponentContextWrapper over that inflater.
        // Views inflated through it see the wrapped context rather than the plain one.
        return inflater.cloneInContext(
                new ComponentContextWrapper(inflater, this));
    }
}
