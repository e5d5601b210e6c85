/*
 * Fills the dependency fields of PassengerAppMessagingService from the app-wide component: a
 * device update use case built on a newly created auth client, and a message dispatcher.
 */
package app.injection;

import app.auth.ApplicationHolder;
import app.service.injection.MessagingServiceGeneratedInjector;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

public final class MessagingServiceInjector implements MessagingServiceGeneratedInjector, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent singletonImpl;

    public MessagingServiceInjector(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final void injectMessagingService(PassengerAppMessagingService messagingService) {
        AppComponent singletonImpl = this.singletonImpl;
        // A new application holder and device update use case are built on each injection rather
        // than shared.
        ApplicationHolder authApiClient = singletonImpl.createAuthApiClient();
        // The auth client is created first because the update use case takes it as its argument.
        messagingService.updateDeviceUseCase = singletonImpl.createUpdateDeviceUseCase(authApiClient);
        messagingService.sendNotificationUseCase = singletonImpl.createMessageDispatcher();
    }
}
