/*
 * Supplies SearchPrebookingConfirmationDestinationAddressFragment with its dependency component
 * and a wrapped context. The first attach builds a ComponentContextWrapper from the host context
 * and the context-fix flag, then hands the fragment once to bindConfirmationDestinationAddress on
 * the component from generatedComponent. That component is owned by a ComponentManager created on
 * demand with a volatile field and a lock. The context, the inflaters and the default view model
 * factory the fragment exposes all build on this wrapper and component.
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

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment;

/**
 * Any subclass must be SearchPrebookingConfirmationDestinationAddressFragment, since injection
 * casts this to it. Another fragment type reaching onAttach throws ClassCastException.
 */
public abstract class SearchPrebookingConfirmationDestinationHiltFragment<T extends AddressSearchViewModel>
              extends BaseSearchAddressFragment<T>
              implements GeneratedComponent {
          public ComponentContextWrapper contextWrapper;
          public boolean contextFixEnabled;
          public volatile ComponentManager componentManager;
          public final Object componentLock = new Object();
          /**
           * Stays true after the first attach, so a later attach of the same instance does not
           * bind again.
           */
          public boolean injected = false;


          // Constructor for subclasses to call.
          public SearchPrebookingConfirmationDestinationHiltFragment(Class<T> viewModelClazz) {
                  super(viewModelClazz);
          }

          @Override
          public final Object generatedComponent() {
                  if (componentManager == null) {
                          // Callers that find no manager serialize here. The repeated null test
                          // inside makes sure exactly one manager is created and published.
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
                  // For example, a fragment that has not yet attached returns null here. One that
                  // attached with the fix enabled and then lost its host still gets its old
                  // wrapper back.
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
                          // Both assignments happen together, so a true fix flag always comes with
                          // a non-null wrapper.
                          contextFixEnabled = ContextFixUtil.isContextFixEnabled(super.getContext());
                  }
          }

          @Override
          public final void onAttach(Activity activity) {
                  super.onAttach(activity);
                  // Compares the new activity with the one behind a wrapper built on an earlier
                  // attach. This keeps one instance from being attached to two different
                  // activities.
                  if (contextWrapper != null) {
                          Preconditions2.checkState(
                                  ComponentManager.unwrapActivity(contextWrapper) == activity,
                                  "onAttach called multiple times with different Context! "
                                          + "Hilt Fragments should not be retained.");
                  }
                  ensureContextWrapper();
                  if (!injected) {
                          injected = true;
                          ((PrebookingConfirmationDestinationBinder) generatedComponent()).bindConfirmationDestinationAddress((SearchPrebookingConfirmationDestinationAddressFragment) this);

                  }
          }

          @Override
          public final void onAttach(Context context) {
                  super.onAttach(context);
                  ensureContextWrapper();
                  if (!injected) {
                          injected = true;
                          ((PrebookingConfirmationDestinationBinder) generatedComponent()).bindConfirmationDestinationAddress((SearchPrebookingConfirmationDestinationAddressFragment) this);

                  }
          }

          @Override
          public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                  LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                  // A fresh wrapper is built around the inflater for every call, separate from
                  // contextWrapper.
                  return inflater.cloneInContext(
                          new ComponentContextWrapper(inflater, this));
          }
}
