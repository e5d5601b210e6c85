/*
 * Base for the notes dialog fragment that builds its dependency component lazily, returns a
 * component-aware wrapper in place of its context and layout inflater, and injects the concrete
 * NotesDialogFragment on first attach. Both onAttach overloads share the wrapper and the injected
 * flag, so whichever runs first creates the wrapper and injects, and the other one skips
 * injection.
 */
package app.notes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseThemedFragment;
import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment;

import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;
import app.hilt.context.ContextFixUtil;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;

public abstract class NotesDialogFragmentBase<T extends BaseViewModel> extends BaseThemedFragment<T> implements GeneratedComponent {

    /**
     * Guards the double-checked creation of generatedComponent; volatile on that field lets
     * readers outside the lock see the finished manager.
     */
    public final Object componentLock = new Object();
    public ComponentContextWrapper componentManager;
    public volatile ComponentManager generatedComponent = null;
    public boolean injected = false;
    public boolean contextInjected;

    /**
     * The constructor for a {@link NotesDialogFragmentBase}.
     *
     * @param viewModelClazz the view model class
     */
    public NotesDialogFragmentBase(Class<T> viewModelClazz) {
        super(viewModelClazz);
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // Rechecked under the lock so two threads that both saw null build only one
                // manager.
                if (generatedComponent == null) {
                    generatedComponent = new ComponentManager(this);
                }
            }
        }
        return generatedComponent.getComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper; getContext relies on it to keep returning
            // the wrapper after the base context is gone.
            contextInjected = ContextFixUtil.hasFixedContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only while the base context is absent and contextInjected is false, as before the
        // first attach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            // Set before injecting, so the other onAttach overload or a repeat call does not
            // inject this instance again; the cast fails unless the subclass is
            // NotesDialogFragment.
            injected = true;
            ((NotesDialogInjector) generatedComponent()).injectNotesDialog((NotesDialogFragment) this);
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
        ComponentContextWrapper componentContext = componentManager;
        // Once a wrapper exists, a later attach must unwrap to the same activity; otherwise
        // checkState fails with the given message.
        Preconditions2.checkState(
                componentContext == null || ComponentManager.unwrapActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponentManager();
        if (!injected) {
            injected = true;
            ((NotesDialogInjector) generatedComponent()).injectNotesDialog((NotesDialogFragment) this);
        }
    }
}
