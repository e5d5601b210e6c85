/*
 * Injects SearchPrebookingConfirmationViaAddressFragment through
 * SearchPrebookingViaAddressInjector and supplies a component-aware context. The first onAttach
 * creates a ComponentContextWrapper and reads the context-fix flag, then calls inject once on the
 * object from generatedComponent, whose ComponentManager is created lazily under componentLock.
 * The context from getContext, each cloned layout inflater and the default view model factory all
 * depend on this wrapper and component. A reattach to a different activity fails the state check.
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

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment;

/**
 * Every concrete subclass has to be SearchPrebookingConfirmationViaAddressFragment, because inject
 * receives this after a cast to that type.
 */
public abstract class SearchPrebookingConfirmationViaHiltFragment<T extends AddressSearchViewModel>
              extends BaseSearchAddressFragment<T>
              implements GeneratedComponent {
          public ComponentContextWrapper contextWrapper;
          public boolean contextFixEnabled;
          public volatile ComponentManager componentManager;
          public final Object componentLock = new Object();
          /**
           * Guards inject so that it runs once per instance, whichever onAttach overload runs
           * first.
           */
          public boolean injected = false;


          // Constructor for subclasses to call.
          public SearchPrebookingConfirmationViaHiltFragment(Class<T> viewModelClazz) {
                  super(viewModelClazz);
          }

          @Override
          public final Object generatedComponent() {
                  if (componentManager == null) {
                          synchronized (componentLock) {
                                  // Only the first thread to reach this point inside the lock
                                  // creates the manager. Others find it set and skip creation.
                                  if (componentManager == null) {
                                          componentManager = new ComponentManager(this);
                                  }
                          }
                  }
                  return componentManager.generatedComponent();
          }

          @Override
          public final Context getContext() {
                  // Returns null for a fragment that is not attached while the fix is off. If the
                  // fix is on, the wrapper from an earlier attach is returned even without a host
                  // context.
                  if (super.getContext() == null && !contextFixEnabled) {
                          return null;
                  }
                  ensureContextWrapper();
                  return contextWrapper;
          }

          @Override
          public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                  // Nothing is stored. A new factory is built from this fragment and the
                  // superclass's default factory on every call.
                  return HiltViewModelFactory.createViewModelFactory(
                          this, super.getDefaultViewModelProviderFactory());
          }

          public final void ensureContextWrapper() {
                  if (contextWrapper == null) {
                          contextWrapper = new ComponentContextWrapper(super.getContext(), this);
                          // Runs only with the wrapper's creation, so the fix flag and the wrapper
                          // always come from the same context.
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
                  // Runs after the reattach check, so that check sees the previous wrapper and not
                  // one just made from the new host.
                  ensureContextWrapper();
                  if (!injected) {
                          // The flag is flipped before inject. When both overloads run for one
                          // attach, the later one finds it true and leaves the injection already
                          // made alone.
                          injected = true;
                          ((SearchPrebookingViaAddressInjector) generatedComponent()).inject(((SearchPrebookingConfirmationViaAddressFragment) this));

                  }
          }

          @Override
          public final void onAttach(Context context) {
                  super.onAttach(context);
                  ensureContextWrapper();
                  if (!injected) {
                          injected = true;
                          ((SearchPrebookingViaAddressInjector) generatedComponent()).inject((SearchPrebookingConfirmationViaAddressFragment) this);

                  }
          }

          @Override
          public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                  return inflater.cloneInContext(
                          new ComponentContextWrapper(inflater, this));
          }
}
