package app.payment.args;

/** The arguments a payment sheet is opened with; SwitchingProvider's case 0 hands them on. */
public final class PaymentSheetArgs {
}
