/*
 * Hilt base for the pairing payment authorization fragment. It builds its component lazily, wraps
 * its context and layout inflater so they expose that component, and injects the fragment on
 * whichever onAttach overload runs first. Both overloads share the injected flag and the wrapped
 * context.
 */
package pairing.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization.PairingPaymentAuthorizationFragment;

import app.hilt.injection.BasePaymentAuthorizationFragment;
import app.hilt.injection.PaymentAuthorizationViewModel;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions;
import app.pairing.confirm.PairingConfirmInjector;

/**
 * Hilt base for the pairing payment screen; injection happens once, on the first onAttach call,
 * through PairingConfirmInjector.
 */
public abstract class HiltPairingPaymentAuthorizationFragment<T extends PaymentAuthorizationViewModel> extends BasePaymentAuthorizationFragment<T> implements GeneratedComponent {
  /**
   * Volatile, so the unlocked check in generatedComponent sees a fully built manager.
   */
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads share this flag, so the fragment is injected at most once even when
   * both run.
   */
  public boolean injected = false;

  public HiltPairingPaymentAuthorizationFragment(Class<T> viewModelClass) {
    super(viewModelClass);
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

  public ComponentContextWrapper componentContext;

  public boolean disableGetContextFix;

  @Override
  public final Context getContext() {
    // While the fragment is detached, the base context is null, and unless the fix is disabled
    // this returns null instead of a wrapper around nothing.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      // Set only alongside the first wrapper, so later contexts never change it.
      disableGetContextFix = ContextFixUtil.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((PairingConfirmInjector) generatedComponent()).injectPairingPayment((PairingPaymentAuthorizationFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context that wraps this fragment's component.
    return inflater.cloneInContext(
            new ComponentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ComponentContextWrapper wrapperContext = componentContext;
    // Once a wrapper exists, its activity must be the one now attaching. A fragment retained
    // across a new activity fails this check.
    Preconditions.checkState(
        wrapperContext == null || ComponentManager.unwrapActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((PairingConfirmInjector) generatedComponent()).injectPairingPayment((PairingPaymentAuthorizationFragment) this);
    }
  }
}
