package app.paymentsheet;

/**
 * The payment sheet options' member injection entry point, which the fragment component base
 * (LargeComponentBase) implements. It declares no inject method, and nothing calls one.
 */
public interface PaymentSheetOptionsInjector {
}
