/*
 * Base activity for the booking screen that wires dependency injection and view model creation.
 * The constructor registers a listener that injects the activity once a context exists, and the
 * component manager it relies on is created lazily and shared through generatedComponent. The
 * default view model factory is wrapped by HiltViewModelFactory. onCreate passes view model
 * creation extras to the saved-state holder when the application is itself a generated component,
 * and onDestroy drops them again.
 */
package app.booking.map;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.common.BaseViewModel;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel;
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity;
import app.hilt.managers.ActivityComponentManager;
import app.hilt.managers.SavedStateHandleHolder;
import app.hilt.lifecycle.HiltViewModelFactory;
import app.hilt.internal.GeneratedComponent;

public abstract class BookingBaseActivity<T extends BaseViewModel> extends MenuBaseActivity<T> implements GeneratedComponent {
    public SavedStateHandleHolder savedStateHolder;
    /**
     * Volatile so that the double-checked creation in componentManager() shows other threads a
     * fully built manager; componentLock guards that creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BookingBaseActivity() {
        // The view model class is always BookingViewModel whatever T is, and casting this to
        // BookingActivity throws ClassCastException for any other subclass.
        super((Class<T>) (Class) BookingViewModel.class);
        addOnContextAvailableListener(new ContextAvailableListener((BookingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponent) {
            this.savedStateHolder = this.componentManager().getSavedStateHandleHolder();
            // Extras are written only when the holder reports that it needs them, so a holder that
            // already has extras keeps them.
            if (this.savedStateHolder.needsExtras()) {
                this.savedStateHolder.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHolder = this.savedStateHolder;
        if (savedStateHolder != null) {
            // Clearing the extras on destroy releases them; the holder is still null here when the
            // application is not a generated component.
            savedStateHolder.extras = null;
        }
    }
}
