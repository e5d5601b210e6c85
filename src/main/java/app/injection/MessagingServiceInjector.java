package app.injection;

import app.auth.AuthApiClient;
import app.service.injection.MessagingServiceGeneratedInjector;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

import gateway.GatewayHolder;

/**
 * Fills the messaging service's fields from the singleton component.
 */
public final class MessagingServiceInjector implements MessagingServiceGeneratedInjector, Qk.a_2 {
    public final AppComponent singletonImpl;

    public MessagingServiceInjector(AppComponent singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final void injectMessagingService(PassengerAppMessagingService messagingService) {
        AppComponent singletonImpl = this.singletonImpl;
        // A new AuthApiClient and GatewayHolder are built on each injection rather than shared.
        AuthApiClient authApiClient = singletonImpl.createAuthApiClient();
        messagingService.gatewayHolder = new GatewayHolder(authApiClient);
        messagingService.messageDispatcher = singletonImpl.createMessageDispatcher();
    }
}
