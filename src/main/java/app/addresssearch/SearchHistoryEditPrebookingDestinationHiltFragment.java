/*
 * Wires SearchHistoryEditPrebookingDestinationAddressFragment to its dependency component and
 * gives it a wrapped context. On attach the fragment checks that it is not being reattached to a
 * different activity, builds a ComponentContextWrapper once, and calls
 * bindPrebookingDestinationAddress on the component from generatedComponent a single time. The
 * component comes from a ComponentManager created lazily with double-checked locking. The wrapper
 * is shared by getContext, while the inflater gets a fresh wrapper each time.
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

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;

/**
 * Each concrete subclass must be SearchHistoryEditPrebookingDestinationAddressFragment, because
 * both attach paths cast this to that type before binding.
 */
public abstract class SearchHistoryEditPrebookingDestinationHiltFragment<T extends AddressSearchViewModel>
            extends BaseSearchAddressFragment<T>
            implements GeneratedComponent {
        public ComponentContextWrapper contextWrapper;
        public boolean contextFixEnabled;
        /**
         * The field is volatile so that a thread skipping the lock in generatedComponent sees a
         * fully published manager.
         */
        public volatile ComponentManager componentManager;
        public final Object componentLock = new Object();
        public boolean injected = false;


        // Constructor for subclasses to call.
        public SearchHistoryEditPrebookingDestinationHiltFragment(Class<T> viewModelClazz) {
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
                // Once a wrapper exists and the fix flag is true, this keeps returning that
                // wrapper even after the host context is gone. With the flag false, a detached
                // fragment gets null.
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

        /**
         * The check runs before ensureContextWrapper so that it sees the wrapper left from a
         * previous attach, not one just built for this attach.
         */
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
                        // The flag is flipped before the binder call. A throw during binding
                        // therefore leaves the fragment marked as injected, and no later attach
                        // tries again.
                        injected = true;
                        ((PrebookingDestinationBinder) generatedComponent()).bindPrebookingDestinationAddress(((SearchHistoryEditPrebookingDestinationAddressFragment) this));

                }
        }

        @Override
        public final void onAttach(Context context) {
                super.onAttach(context);
                ensureContextWrapper();
                if (!injected) {
                        injected = true;
                        ((PrebookingDestinationBinder) generatedComponent()).bindPrebookingDestinationAddress((SearchHistoryEditPrebookingDestinationAddressFragment) this);

                }
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(
                        new ComponentContextWrapper(inflater, this));
        }
}
