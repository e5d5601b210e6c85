/*
 * Base activity that lazily owns an ActivityComponentHolder and registers an
 * AddCardFlowInjectionListener, so dependencies are injected when a context becomes available. The
 * holder serves both generatedComponent and the saved-state holder. onCreate fills that holder's
 * extras with the default view model creation extras when it reports invalid, and onDestroy clears
 * them again.
 */
package app.payment.presentation;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.screens.payments.presentation.AddCardFlowActivity;

import viewmodelfactory.ReasonDialogFactory;

import app.ui.common.BaseActivity;
import app.ui.common.BaseViewModel;

import components.ActivityComponentHolder;
import components.ContextHolder;

import app.hilt.internal.GeneratedComponent;

import app.hilt.lifecycle.ViewModelFactories;

public abstract class InjectableAddCardFlowActivity<T extends BaseViewModel> extends BaseActivity<T> implements GeneratedComponent {

    public ContextHolder savedStateHandleHolder;

    public volatile ActivityComponentHolder activityComponentManager;

    public final Object componentLock;

    public boolean injected;

    public InjectableAddCardFlowActivity() {
        super((Class<T>) (Class) ReasonDialogFactory.class);
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so the listener is in place before the activity receives
        // its context.
        addOnContextAvailableListener(new AddCardFlowInjectionListener((AddCardFlowActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models get a factory that wraps the default one for this activity.
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentHolder componentManager() {
        if (this.activityComponentManager == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                // Rechecked under componentLock, with the field volatile, so concurrent first
                // calls create a single holder.
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application implements GeneratedComponent; otherwise
        // the field stays null and onDestroy does nothing.
        if (getApplication() instanceof GeneratedComponent && (this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ContextHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.extras = null;
        }
    }
}
