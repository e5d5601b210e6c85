/*
 * Base for the custom cancellation-reason bottom sheet, built on ViewModelDialogFragment, that
 * supplies a lazily created dependency component and injects the concrete
 * HistoryConfirmationCustomCancellationReasonBottomSheetFragment at most once on attach. The
 * component comes from a ComponentManager that is created under a lock on the first request and is
 * reached through CustomBottomSheetInjector. The context, the layout inflater and the ViewModel
 * factory are all routed through component-aware wrappers, so code running inside the fragment
 * sees the wrapped context rather than the raw one.
 */
package app.history.cancellation;

import app.cancelreason.BaseCancellationReasonViewModel;
import app.cancelreason.ViewModelDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment;

import app.hilt.context.ContextFixUtil;
import app.hilt.internal.GeneratedComponent;
import app.hilt.internal.Preconditions2;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.managers.ComponentContextWrapper;
import app.hilt.managers.ComponentManager;

public abstract class CustomCancellationReasonBottomSheetHiltBase<T extends BaseCancellationReasonViewModel> extends ViewModelDialogFragment<T> implements GeneratedComponent {

    public volatile ComponentManager generatedComponentManager;
    public final Object componentManagerLock;
    public ComponentContextWrapper componentManager;
    public boolean contextInjected;
    public boolean injected;

    public CustomCancellationReasonBottomSheetHiltBase(Class<T> viewModelKClass) {
        super(viewModelKClass);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = new ComponentContextWrapper(super.getContext(), this);
            contextInjected = ContextFixUtil.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, and with no wrapper flagged by contextInjected, this returns null instead
        // of building a wrapper around a null context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection is guarded here and in onAttach(Activity) because the framework may call both
        // overloads during a single attach.
        if (!injected) {
            injected = true;
            ((CustomBottomSheetInjector) generatedComponent())
                    .injectCustomCancellationReasonBottomSheet((HistoryConfirmationCustomCancellationReasonBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper over the inflater, so their context resolves through this
        // fragment's component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the wrapper was built for a different activity, meaning this same fragment
        // instance is being attached to a new host.
        Preconditions2.checkState(componentManager == null || ComponentManager.getActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((CustomBottomSheetInjector) generatedComponent())
                    .injectCustomCancellationReasonBottomSheet((HistoryConfirmationCustomCancellationReasonBottomSheetFragment) this);
        }
    }
}
