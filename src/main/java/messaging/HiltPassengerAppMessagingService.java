package messaging;

import app.hilt.internal.GeneratedComponent;
import app.service.injection.MessagingServiceGeneratedInjector;

import com.belronex.passengerapp.service.PassengerAppMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Base for the messaging service, in the form the Hilt build step generates: the service's
 * component comes from the application's, and injects the service once, as it is created.
 */
public abstract class HiltPassengerAppMessagingService extends FirebaseMessagingService implements GeneratedComponent {
    public volatile Nk.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final Nk.g_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Nk.g_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate() {
        // Injection comes first, so the fields are set before any message or token arrives.
        if (!this.injected) {
            this.injected = true;
            ((MessagingServiceGeneratedInjector) generatedComponent())
                    .injectMessagingService((PassengerAppMessagingService) this);
        }
        super.onCreate();
    }
}
