/*
 * Binds SearchPrebookingConfirmationPickupAddressFragment into its dependency component and wraps
 * the context it exposes. Attaching first lets the superclass attach, then builds a
 * ComponentContextWrapper and the fix flag once, and calls bindConfirmationPickupAddress on the
 * component that generatedComponent gets from a lazily created ComponentManager. getContext
 * returns the shared wrapper, onGetLayoutInflater clones each inflater into its own wrapper, and
 * the view model factory is built from this fragment together with the superclass default.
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

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment;

/**
 * The attach methods cast this to SearchPrebookingConfirmationPickupAddressFragment. That class is
 * therefore the only subclass that can attach without a ClassCastException.
 */
public abstract class SearchPrebookingConfirmationPickupHiltFragment<T extends AddressSearchViewModel>
                extends BaseSearchAddressFragment<T>
                implements GeneratedComponent {
            public ComponentContextWrapper contextWrapper;
            public boolean contextFixEnabled;
            /**
             * Declared volatile because generatedComponent reads it outside the lock. A thread
             * must either see null and lock, or see a finished manager.
             */
            public volatile ComponentManager componentManager;
            public final Object componentLock = new Object();
            public boolean injected = false;


            // Constructor for subclasses to call.
            public SearchPrebookingConfirmationPickupHiltFragment(Class<T> viewModelClazz) {
                    super(viewModelClazz);
            }

            @Override
            public final Object generatedComponent() {
                    // Cheap path: once a manager exists, callers skip the lock entirely and go
                    // straight to its component.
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
                    // Both conditions must hold for null to be returned. A missing host context
                    // with the fix flag true still yields the wrapper created earlier.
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
                            // The fix flag is computed once, from the context present when the
                            // wrapper is made. It is not recomputed on later attaches.
                            contextFixEnabled = ContextFixUtil.isContextFixEnabled(super.getContext());
                    }
            }

            @Override
            public final void onAttach(Activity activity) {
                    super.onAttach(activity);
                    // Skipped on a first attach because no wrapper exists yet. On a reattach, the
                    // activity held by the existing wrapper must be this very activity instance.
                    if (contextWrapper != null) {
                            Preconditions2.checkState(
                                    ComponentManager.unwrapActivity(contextWrapper) == activity,
                                    "onAttach called multiple times with different Context! "
                                            + "Hilt Fragments should not be retained.");
                    }
                    ensureContextWrapper();
                    if (!injected) {
                            // Set before binding so that neither overload binds twice for the same
                            // instance. If bindConfirmationPickupAddress throws, the fragment
                            // stays marked and binding is not retried.
                            injected = true;
                            ((PrebookingConfirmationPickupBinder) generatedComponent()).bindConfirmationPickupAddress((SearchPrebookingConfirmationPickupAddressFragment) this);

                    }
            }

            @Override
            public final void onAttach(Context context) {
                    super.onAttach(context);
                    ensureContextWrapper();
                    if (!injected) {
                            injected = true;
                            ((PrebookingConfirmationPickupBinder) generatedComponent()).bindConfirmationPickupAddress((SearchPrebookingConfirmationPickupAddressFragment) this);

                    }
            }

            @Override
            public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                    // Layouts inflated with the returned clone get a new ComponentContextWrapper
                    // built over the superclass inflater.
                    return inflater.cloneInContext(
                            new ComponentContextWrapper(inflater, this));
            }
}
