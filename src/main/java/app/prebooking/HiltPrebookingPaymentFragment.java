/*
 * Gives a booking base fragment Hilt-style field injection and component-aware contexts. The first
 * onAttach builds a single ComponentContextWrapper. Guarded by the shared injected flag, it then
 * injects the fragment once through PrebookingPaymentAuthorizationInjector, using the lazily
 * created ComponentManager. getContext, the layout inflater and the default view model factory
 * return wrapped versions of what the base class supplies.
 */
package app.prebooking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.booking.prebooking.PrebookingPaymentAuthorizationFragment;

import app.ui.common.BaseViewModel;
import app.booking.map.BookingBaseFragment;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.context.ContextFixUtil;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;

/**
 * Concrete subclasses must be PrebookingPaymentAuthorizationFragment, because injection casts this
 * to that class.
 */
public abstract class HiltPrebookingPaymentFragment<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {
   public ComponentContextWrapper contextWrapper;
   public boolean disableGetContext;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock;
   /**
    * Shared by both onAttach overloads and never cleared, so a second attach skips injection.
    */
   public boolean injected;

   public HiltPrebookingPaymentFragment(Class<T> viewModelClass) {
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

   @Override
   public final Context getContext() {
      // With no base context this returns null, unless disableGetContext was set when the wrapper
      // was built. In that case the wrapper is still returned.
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

   public final void initContextWrapper() {
      // Only the first call wraps the context. disableGetContext is computed once, from that same
      // base context.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ComponentContextWrapper(context, this);
         this.disableGetContext = ContextFixUtil.isFixed(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((PrebookingPaymentAuthorizationInjector) this.generatedComponent()).injectPaymentAuthorization((PrebookingPaymentAuthorizationFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The wrapper here is built around the inflater and is new on each call, unlike the cached
      // contextWrapper.
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.contextWrapper;
      // A wrapper from an earlier attach must point at this same activity, which blocks retaining
      // the fragment across activities.
      Preconditions2.check(wrapper == null || ComponentManager.getActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((PrebookingPaymentAuthorizationInjector) this.generatedComponent()).injectPaymentAuthorization((PrebookingPaymentAuthorizationFragment) this);
      }
   }
}
