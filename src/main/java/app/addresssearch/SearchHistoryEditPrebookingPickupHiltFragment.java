/*
 * Connects SearchHistoryEditPrebookingPickupAddressFragment to its dependency component through
 * bindPrebookingPickupAddress, called once, on the first attach. That attach also creates the
 * ComponentContextWrapper returned by getContext and reads whether the context fix is on.
 * generatedComponent creates its ComponentManager lazily under a lock. The default view model
 * factory and each cloned layout inflater are built from this fragment and its component context.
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

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

/**
 * Safe only for SearchHistoryEditPrebookingPickupAddressFragment: both onAttach methods cast this
 * to that class, and a different subclass fails with ClassCastException.
 */
public abstract class SearchHistoryEditPrebookingPickupHiltFragment<T extends AddressSearchViewModel>
            extends BaseSearchAddressFragment<T>
            implements GeneratedComponent {
        public ComponentContextWrapper contextWrapper;
        public boolean contextFixEnabled;
        public volatile ComponentManager componentManager;
        public final Object componentLock = new Object();
        public boolean injected = false;


        // Constructor for subclasses to call.
        public SearchHistoryEditPrebookingPickupHiltFragment(Class<T> viewModelClazz) {
                super(viewModelClazz);
        }

        @Override
        public final Object generatedComponent() {
                if (componentManager == null) {
                        // Threads that found the field null wait here. The inner check lets only
                        // the first of them build the manager, and the rest reuse it.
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
                // This fragment and the superclass's default factory are passed to
                // HiltViewModelFactory each time the factory is asked for.
                return HiltViewModelFactory.createViewModelFactory(
                        this, super.getDefaultViewModelProviderFactory());
        }

        public final void ensureContextWrapper() {
                if (contextWrapper == null) {
                        contextWrapper = new ComponentContextWrapper(super.getContext(), this);
                        // The fix flag is read only when the wrapper is first made, so it reflects
                        // the context present at that moment. It later decides whether getContext
                        // can return the wrapper while no host context is present.
                        contextFixEnabled = ContextFixUtil.isContextFixEnabled(super.getContext());
                }
        }

        @Override
        public final void onAttach(Activity activity) {
                super.onAttach(activity);
                // A first attach has no wrapper yet and skips this check. Only a second attach
                // must present the activity already held by the existing wrapper.
                if (contextWrapper != null) {
                        Preconditions2.checkState(
                                ComponentManager.unwrapActivity(contextWrapper) == activity,
                                "onAttach called multiple times with different Context! "
                                        + "Hilt Fragments should not be retained.");
                }
                ensureContextWrapper();
                if (!injected) {
                        injected = true;
                        ((PrebookingPickupBinder) generatedComponent()).bindPrebookingPickupAddress(((SearchHistoryEditPrebookingPickupAddressFragment) this));

                }
        }

        @Override
        public final void onAttach(Context context) {
                super.onAttach(context);
                ensureContextWrapper();
                if (!injected) {
                        injected = true;
                        ((PrebookingPickupBinder) generatedComponent()).bindPrebookingPickupAddress((SearchHistoryEditPrebookingPickupAddressFragment) this);

                }
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // Each call makes a new wrapper around the returned inflater rather than reusing
                // the fragment's contextWrapper.
                return inflater.cloneInContext(
                        new ComponentContextWrapper(inflater, this));
        }
}
