/*
 * Supplies a new PaymentSheetSubcomponentBuilder on every get() call, each bound to the stored
 * component's self reference instead of sharing one builder.
 */
package formcomponent;

import injection.Provider;

public final class PaymentSheetSubcomponentBuilderProvider implements Provider<PaymentSheetSubcomponentBuilder> {
    public final PaymentSheetComponent component;

    public PaymentSheetSubcomponentBuilderProvider(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public final PaymentSheetSubcomponentBuilder get() {
        return new PaymentSheetSubcomponentBuilder(this.component.self);
    }
}
