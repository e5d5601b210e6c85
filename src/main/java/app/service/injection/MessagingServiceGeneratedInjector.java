package app.service.injection;

import com.belronex.passengerapp.service.PassengerAppMessagingService;

/**
 * Implemented by the service component; fills the messaging service's fields.
 */
public interface MessagingServiceGeneratedInjector {
    void injectMessagingService(PassengerAppMessagingService messagingService);
}
