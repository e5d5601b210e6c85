/*
 * Base fragment that sets up dependency injection for the email screen. A ComponentContextWrapper
 * wraps the host context, a lazily created ComponentManager supplies the generated component, and
 * the first onAttach call injects the EmailFragment through EmailFragmentInjector. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, and the default view-model factory comes
 * from HiltViewModelFactory.
 */
package presentation.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;

import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.profile.presentation.useremail.EmailFragment;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.context.ContextFixUtil;
import app.hilt.internal.Preconditions;
import app.hilt.internal.GeneratedComponent;

public abstract class EmailFragmentBase<T extends BaseViewModel> extends
        BaseScreenFragment<T> implements GeneratedComponent {
    /**
     * Created once by ensureContextWrapper and returned from getContext afterwards.
     */
    public ComponentContextWrapper componentContext;

    public volatile ComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads so inject runs only once, whichever overload is called
     * first.
     */
    public boolean injected = false;

    /**
     * Recorded from ContextFixUtil when the wrapper is first built. When true, getContext returns
     * the wrapper even after the base context has become null.
     */
    public boolean isHiltParent;

    public EmailFragmentBase(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the fragment component manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null; with isHiltParent false this returns
        // null, and with it true the wrapper is returned.
        if (super.getContext() == null && !isHiltParent) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (componentContext == null) {
            // The fix flag is read from the same base context the wrapper wraps, and only the
            // first time.
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            isHiltParent = ContextFixUtil.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injecting, so getContext already returns it while inject
        // runs.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EmailFragmentInjector) generatedComponent()).inject((EmailFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper _componentContext = componentContext;
        // A fragment reattached to a different activity fails this check. The first attach passes
        // because the wrapper is still null.
        Preconditions.checkState(
                _componentContext == null || ComponentManager.findActivity(_componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((EmailFragmentInjector) generatedComponent()).inject((EmailFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ComponentContextWrapper, so views inflated with it
        // see the wrapper as their context.
        return baseLayoutInflater.cloneInContext(new ComponentContextWrapper(
                baseLayoutInflater, this));
    }
}
