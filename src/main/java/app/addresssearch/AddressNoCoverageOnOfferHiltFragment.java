/*
 * Links one fragment type to its dependency component and gives it a wrapped context. On the first
 * attach a ComponentContextWrapper is built over the host context, and the instance, cast to
 * AddressNoCoverageOnOfferErrorFragment, is passed to bindNoCoverageError on the object from
 * generatedComponent. That object comes from a ComponentManager that is created lazily under
 * componentLock. getContext, the layout inflater and the default view model factory all build on
 * the same wrapper and component, so the wrapper has to exist before callers depend on it.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.address.search.BaseAddressFragment;
import app.address.search.DestinationViewModel;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment;

/**
 * Only AddressNoCoverageOnOfferErrorFragment can extend this class safely: both onAttach overloads
 * cast this to it, so any other subclass fails with ClassCastException on attach.
 */
public abstract class AddressNoCoverageOnOfferHiltFragment<T extends DestinationViewModel> extends BaseAddressFragment<T>
        implements GeneratedComponent {
    public ComponentContextWrapper contextWrapper;
    public boolean contextFixEnabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;


    // Constructor for subclasses to call.
    public AddressNoCoverageOnOfferHiltFragment(Class<T> viewModelClazz) {
        super(viewModelClazz);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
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
        // After the wrapper has been built with the fix enabled, a fragment whose host context is
        // gone still returns that earlier wrapper instead of null.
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
            // The flag is set before binding. When both onAttach overloads run for one attach, the
            // second skips injection, and a bind that throws is not retried.
            injected = true;
            ((NoCoverageErrorBinder) generatedComponent()).bindNoCoverageError(((AddressNoCoverageOnOfferErrorFragment) this));

        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((NoCoverageErrorBinder) generatedComponent()).bindNoCoverageError((AddressNoCoverageOnOfferErrorFragment) this);

        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new ComponentContextWrapper(inflater, this));
    }
}
