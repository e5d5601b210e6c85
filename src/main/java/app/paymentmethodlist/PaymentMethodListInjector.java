package app.paymentmethodlist;

/**
 * Implemented by the fragment component; fills a payment method list screen's dependencies.
 */
public interface PaymentMethodListInjector {
    void injectPaymentMethodList(PaymentMethodListBookingFragment<?> fragment);
}
