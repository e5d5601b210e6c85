package taldetix;

/** The payment SDK's module, the receiver its providers take and never read. */
public final class PaymentModule {
}
