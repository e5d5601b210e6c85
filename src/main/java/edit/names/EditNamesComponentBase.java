/*
 * Base class for the edit-names screen that sets up dependency injection for a BaseScreenFragment.
 * It exposes a ComponentContextWrapper as the fragment's context and inflater context. It creates
 * the fragment's ComponentManager lazily with double-checked locking. On the first attach it
 * prepares the wrapper and then injects through EditNamesInjector, casting the instance to
 * EditNamesFragment, which a subclass of another type would fail.
 */
package edit.names;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseScreenFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.profile.presentation.username.EditNamesFragment;

import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.context.ContextFixUtil;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.lifecycle.FactoryProvider;

public abstract class EditNamesComponentBase<T extends BaseViewModel> extends BaseScreenFragment<T> implements GeneratedComponent {

    /**
     * Created once by initComponentContext and returned by getContext for the rest of the
     * instance's life.
     */
    public ComponentContextWrapper componentManager;

    public final Object componentLock;
    public volatile ComponentManager fragmentComponentManager;

    /**
     * Set from ContextFixUtil.isFixDisabled. When true, getContext keeps returning the wrapper
     * even after the framework context goes null.
     */
    public boolean contextInjected;

    /**
     * Guards against a second injection when both attach overloads are delivered.
     */
    public boolean injectionDone;

    public EditNamesComponentBase(Class<T> cls) {
        super(cls);
        this.componentLock = new Object();
        injectionDone = false;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets the fast path skip the lock. The inner check prevents two
        // managers when threads race.
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new ComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless an earlier wrapper set contextInjected.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from the framework is handed to FactoryProvider.create together with
        // this fragment, and the returned factory is used.
        return FactoryProvider.create(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper, so a later attach reuses it. The activity check
        // in onAttach(Activity) depends on that.
        if (componentManager == null) {
            Context context = super.getContext();
            EditNamesComponentBase editNamesComponentBase = this;
            componentManager = new ComponentContextWrapper(context, editNamesComponentBase);
            contextInjected = ContextFixUtil.isFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The flag is set before calling the injector, so a repeat attach returns early.
        if (injectionDone) {
            return;
        }
        injectionDone = true;
        EditNamesComponentBase editNamesComponentBase = this;
        ((EditNamesInjector) editNamesComponentBase.generatedComponent()).injectEditNames((EditNamesFragment) editNamesComponentBase);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        EditNamesComponentBase editNamesComponentBase = this;
        // Inflated views receive a context wrapping this inflater and fragment, instead of the
        // bare activity context.
        return inflaterOnGetLayoutInflater.cloneInContext(new ComponentContextWrapper(inflaterOnGetLayoutInflater, editNamesComponentBase));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws when an existing wrapper maps to an activity other than the one now attaching,
        // which happens only if this fragment instance outlived its first activity.
        Preconditions2.checkState(componentManager == null || ComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (injectionDone) {
            return;
        }
        injectionDone = true;
        EditNamesComponentBase editNamesComponentBase = this;
        ((EditNamesInjector) editNamesComponentBase.generatedComponent()).injectEditNames((EditNamesFragment) editNamesComponentBase);
    }
}
