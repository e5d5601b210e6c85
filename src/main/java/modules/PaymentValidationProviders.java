package modules;

import app.domain.bookingrequest.ExtendedBookingRequestUseCaseImpl;
import app.lanvitor.FetchDefaultTipUseCase;
import app.resources.ChannelManager2;
import payment4.PaymentRepository;
import validation.FieldValidator;

/**
 * The offer booking's request, with the default tip, the payment method and a delivery's customer
 * in its booking code (read from the app's strings), and the validator of a business booking's custom
 * fields; the modules are never read.
 */
public final class PaymentValidationProviders implements Rk.d_2<Object> {
    public static ExtendedBookingRequestUseCaseImpl provideOfferPaymentUseCase(OfferModule $this$provideOfferPaymentUseCase,
            FetchDefaultTipUseCase fetchDefaultTipUseCase, PaymentRepository paymentRepository, ChannelManager2 resources) {
        return new ExtendedBookingRequestUseCaseImpl(fetchDefaultTipUseCase, paymentRepository, resources);
    }

    public static FieldValidator providePaymentValidationRule(ValidationModule $this$providePaymentValidationRule) {
        return new FieldValidator();
    }
}
