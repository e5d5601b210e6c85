/*
 * Wraps a Compose dialog fragment so that it injects itself through a lazily built component and
 * hands out component-aware contexts. Attach builds one ComponentContextWrapper, then injects
 * through EditPrebookingVehicleListInjector. Both onAttach overloads share the injected flag, so
 * injection runs at most once per instance. getContext, the layout inflater and the view model
 * factory all route through the Hilt wrappers.
 */
package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.EditPrebookingConfirmationVehicleListFragment;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.context.ContextFixUtil;
import app.offer2.ComposeDialogFragment;
import app.offer2.VehicleListViewModel;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;

/**
 * Subclasses must be EditPrebookingConfirmationVehicleListFragment, since injection casts this to
 * that type.
 */
public abstract class HiltPrebookingConfirmationFragment<T extends VehicleListViewModel> extends ComposeDialogFragment<T> implements GeneratedComponent {
   public ComponentContextWrapper contextWrapper;
   /**
    * Set from ContextFixUtil.isFixed when the wrapper is built. When true, getContext returns the
    * wrapper even if the base context is null.
    */
   public boolean disableGetContext;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock;
   public boolean injected;

   public HiltPrebookingConfirmationFragment(Class<T> viewModelClass) {
      super(viewModelClass);
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public final Object generatedComponent() {
      // The component manager is created lazily, guarded by double-checked locking.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ComponentContextWrapper(context, this);
         this.disableGetContext = ContextFixUtil.isFixed(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null only while the base context is missing and disableGetContext is false.
      // Otherwise it returns the wrapper, building it on first use.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // The component must implement EditPrebookingVehicleListInjector, or the cast throws
      // ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((EditPrebookingVehicleListInjector) this.generatedComponent()).injectVehicleListFragment((EditPrebookingConfirmationVehicleListFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call clones the inflater with a fresh wrapper, so inflated views see the
      // component-aware context.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.contextWrapper;
      // An existing wrapper must belong to the activity now attaching. Reattaching this instance
      // to another activity fails the check.
      Preconditions2.check(wrapper == null || ComponentManager.getActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((EditPrebookingVehicleListInjector) this.generatedComponent()).injectVehicleListFragment((EditPrebookingConfirmationVehicleListFragment) this);
      }
   }
}
