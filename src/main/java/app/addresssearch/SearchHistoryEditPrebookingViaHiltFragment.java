/*
 * Prepares SearchHistoryEditPrebookingViaAddressFragment by giving it a component context and
 * injecting it once through bindPrebookingViaAddress. The first onAttach builds a
 * ComponentContextWrapper from the host and records the context-fix flag, then casts itself and
 * binds through the component that generatedComponent gets lazily from a ComponentManager.
 * getContext hands out that shared wrapper, onGetLayoutInflater wraps each inflater separately,
 * and the view model factory combines this fragment with the superclass default.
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

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment;

/**
 * Both onAttach overloads cast this to SearchHistoryEditPrebookingViaAddressFragment, so only that
 * class can extend this one without a ClassCastException.
 */
public abstract class SearchHistoryEditPrebookingViaHiltFragment<T extends AddressSearchViewModel>
            extends BaseSearchAddressFragment<T>
            implements GeneratedComponent {
        public ComponentContextWrapper contextWrapper;
        public boolean contextFixEnabled;
        public volatile ComponentManager componentManager;
        public final Object componentLock = new Object();
        public boolean injected = false;


        // Constructor for subclasses to call.
        public SearchHistoryEditPrebookingViaHiltFragment(Class<T> viewModelClazz) {
                super(viewModelClazz);
        }

        @Override
        public final Object generatedComponent() {
                if (componentManager == null) {
                        synchronized (componentLock) {
                                // Without this inner check, two threads that both passed the outer
                                // test could each create a ComponentManager and keep different
                                // components.
                                if (componentManager == null) {
                                        componentManager = new ComponentManager(this);
                                }
                        }
                }
                return componentManager.generatedComponent();
        }

        @Override
        public final Context getContext() {
                // Null is returned only when the host context is missing and the fix flag is
                // false. In every other case the call builds the wrapper if needed and returns it.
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
                // Runs only when an earlier attach already made a wrapper. The new activity must
                // then be the same instance that the wrapper unwraps to.
                if (contextWrapper != null) {
                        Preconditions2.checkState(
                                ComponentManager.unwrapActivity(contextWrapper) == activity,
                                "onAttach called multiple times with different Context! "
                                        + "Hilt Fragments should not be retained.");
                }
                ensureContextWrapper();
                if (!injected) {
                        // The flag is set before the bind call below. A second overload running in
                        // the same attach then skips injection, so bindPrebookingViaAddress runs
                        // at most once per instance.
                        injected = true;
                        ((ViaAddressBinder) generatedComponent()).bindPrebookingViaAddress(((SearchHistoryEditPrebookingViaAddressFragment) this));

                }
        }

        @Override
        public final void onAttach(Context context) {
                super.onAttach(context);
                ensureContextWrapper();
                if (!injected) {
                        injected = true;
                        ((ViaAddressBinder) generatedComponent()).bindPrebookingViaAddress((SearchHistoryEditPrebookingViaAddressFragment) this);

                }
        }

        @Override
        public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                // The returned inflater is a clone whose context is a new ComponentContextWrapper
                // over the superclass inflater. Layouts inflated through it get that wrapped
                // context.
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                return inflater.cloneInContext(
                        new ComponentContextWrapper(inflater, this));
        }
}
