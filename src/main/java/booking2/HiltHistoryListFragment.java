/*
 * Adds Hilt-style injection and context wrapping to a booking base fragment for the history list.
 * The ComponentManager is created on first use. Attach builds one cached ComponentContextWrapper
 * before injecting the fragment through HistoryListFragmentInjector. Both onAttach overloads
 * consult the same injected flag, so the injector runs at most once per instance.
 */
package booking2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.history.presentation.historylist.HistoryListFragment;

import app.booking.map.BookingBaseFragment;
import app.ui.common.BaseViewModel;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.context.ContextFixUtil;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;

/**
 * Only HistoryListFragment may extend this, since injection casts this to it.
 */
public abstract class HiltHistoryListFragment<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {
   public ComponentContextWrapper contextWrapper;
   public boolean disableGetContext;
   public volatile ComponentManager componentManager;
   public final Object componentManagerLock;
   /**
    * Set to true before injection and never cleared, so reattaching skips injection.
    */
   public boolean injected;

   public HiltHistoryListFragment(Class<T> viewModelClass) {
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
      // No base context yields null unless disableGetContext was set. In that case the cached or
      // newly built wrapper is returned.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The inherited default factory is passed to HiltViewModelFactory, which supplies the
      // factory this fragment uses.
      return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = new ComponentContextWrapper(context, this);
         // Computed once, from the same base context the wrapper wraps.
         this.disableGetContext = ContextFixUtil.isFixed(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // The component is cast to HistoryListFragmentInjector, and a component without that type
      // throws ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((HistoryListFragmentInjector) this.generatedComponent()).injectHistoryListFragment((HistoryListFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ComponentContextWrapper wrapper = this.contextWrapper;
      // Rejects reattaching this instance to a different activity once a wrapper exists. A first
      // attach passes, since wrapper is still null.
      Preconditions2.check(wrapper == null || ComponentManager.getActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((HistoryListFragmentInjector) this.generatedComponent()).injectHistoryListFragment((HistoryListFragment) this);
      }
   }
}
