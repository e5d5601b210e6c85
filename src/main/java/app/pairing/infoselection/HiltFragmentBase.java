/*
 * Base fragment that sets up dependency injection for the pairing info selection screen. On attach
 * it wraps the host context in a component context, creates the component lazily and injects the
 * fragment, using the injected flag so that injection happens once. getContext and the layout
 * inflater hand out the component-aware wrapper. View models come from an injection-aware factory
 * that wraps the default factory.
 */
package app.pairing.infoselection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.booking.map.BookingBaseFragment;
import app.ui.common.BaseViewModel;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;

import app.hilt.lifecycle.HiltViewModelFactory;

import app.hilt.context.ContextFixUtil;

import com.belronex.passengerapp.presentation.screens.pairing.infoselection.PairingInfoSelectionFragment;

public abstract class HiltFragmentBase<T extends BaseViewModel> extends BookingBaseFragment<T> implements GeneratedComponent {
	public ComponentContextWrapper componentManager;
	/**
	 * volatile so that the double-checked locking in generatedComponent sees a fully built manager
	 * across threads.
	 */
	public volatile ComponentManager generatedComponent;
	public final Object componentLock = new Object();
	/**
	 * Set from ContextFixUtil. When true, getContext returns the wrapper even after the base
	 * context is gone.
	 */
	public boolean hasContextBeenSet;
	/**
	 * Shared by both onAttach overloads, so only the first overload to run injects.
	 */
	public boolean injected = false;

	public HiltFragmentBase(Class<T> cls) {
		super(cls);
	}

	// Creates the component manager once, using double-checked locking.
	@Override
	public final Object generatedComponent() {
		if (generatedComponent == null) {
			synchronized (componentLock) {
				if (generatedComponent == null) {
					generatedComponent = new ComponentManager(this);
				}
			}
		}
		return generatedComponent.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Without a base context this returns null, unless the flag allows the wrapper to be
		// returned.
		if (super.getContext() == null && !hasContextBeenSet) {
			return null;
		}
		initializeComponentContext();
		return componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return HiltViewModelFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Builds the wrapper only once, so later calls keep the first context.
	 */
	public final void initializeComponentContext() {
		if (componentManager == null) {
			Context context = super.getContext();
			componentManager = new ComponentContextWrapper(context, this);
			hasContextBeenSet = ContextFixUtil.isFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initializeComponentContext();
		if (!injected) {
			// The flag is set before injecting, so the other onAttach overload will not inject a
			// second time.
			injected = true;
			((PairingInfoSelectionInjector) generatedComponent()).injectFragment((PairingInfoSelectionFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
		// Clones the inflater with a component-aware context, so inflated views get that wrapper
		// instead of the plain context.
		return layoutInflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
		boolean contextMatches = true;
		super.onAttach(activity);
		ComponentContextWrapper componentContextWrapper = this.componentManager;
		// A retained fragment re-attached to another activity would keep a stale context.
		if (componentContextWrapper != null && ComponentManager.findActivity(componentContextWrapper) != activity) {
			contextMatches = false;
		}
		Preconditions2.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		if (!injected) {
			// The cast means any subclass other than PairingInfoSelectionFragment fails at attach.
			injected = true;
			((PairingInfoSelectionInjector) generatedComponent()).injectFragment((PairingInfoSelectionFragment) this);
		}
	}
}
