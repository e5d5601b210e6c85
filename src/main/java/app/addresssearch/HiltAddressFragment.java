/*
 * Base fragment that wires injection into the address screens. It builds its component manager
 * lazily under double-checked locking and wraps the host context in a ComponentContextWrapper. On
 * first attach it casts the component to OfferAddressBinder and binds itself as an
 * AddressForOfferFragment. The injected flag keeps that binding to one call across both onAttach
 * overloads. The default view-model factory is wrapped by HiltViewModelFactory.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment;

import app.address.search.BaseAddressFragment;
import app.address.search.DestinationViewModel;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;

import app.hilt.context.ContextFixUtil;

import app.hilt.lifecycle.HiltViewModelFactory;

public abstract class HiltAddressFragment<T extends DestinationViewModel> extends BaseAddressFragment<T> implements GeneratedComponent {
   public ComponentContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * volatile so the unlocked first null check in generatedComponent sees a fully constructed
    * manager.
    */
   public volatile ComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   /**
    * Shared by both onAttach overloads so binding happens once even if both run.
    */
   public boolean injected = false;

   public HiltAddressFragment(Class<T> viewModelClass) {
      super(viewModelClass);
   }

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new ComponentManager(this);
            }
         }
      }
      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // With no base context, null is returned unless the fix flag was set at first attach; in
      // that case the cached wrapper keeps being returned, even after detach.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.getContextInternal();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
   }

   public final void getContextInternal() {
      // Wrapper and flag are computed once, from the first base context seen; later calls keep
      // them.
      if (this.componentContext == null) {
         this.componentContext = new ComponentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = ContextFixUtil.isGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.getContextInternal();
      if (!this.injected) {
         this.injected = true;
         ((OfferAddressBinder) this.generatedComponent()).bindOfferAddress((AddressForOfferFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Each call builds a fresh wrapper around the inflater; unlike getContext's wrapper it is
      // not cached.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper context = this.componentContext;
      // A second attach to a different activity fails this check instead of silently reusing the
      // wrapper built for the first.
      Preconditions2.checkArgument(context == null || ComponentManager.unwrapActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.getContextInternal();
      if (!this.injected) {
         this.injected = true;
         ((OfferAddressBinder) this.generatedComponent()).bindOfferAddress((AddressForOfferFragment) this);
      }
   }
}
