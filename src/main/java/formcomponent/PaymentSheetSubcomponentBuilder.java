/*
 * Collects the PaymentSheetArgs for one subcomponent and builds a PaymentSheetSubcomponent tied to
 * the parent component, so setArgs must be called before build.
 */
package formcomponent;

import common.BuilderPreconditions;

import sheetargs.PaymentSheetArgs;

import sheetviewmodel.PaymentSheetViewModelComponent;
import sheetviewmodel.PaymentSheetViewModelComponent.PaymentSheetViewModelComponentBuilder;

public final class PaymentSheetSubcomponentBuilder implements PaymentSheetViewModelComponentBuilder {
    public PaymentSheetArgs args;
    public final PaymentSheetComponent component;

    public PaymentSheetSubcomponentBuilder(PaymentSheetComponent paymentSheetComponent) {
        this.component = paymentSheetComponent;
    }

    @Override
    public final PaymentSheetViewModelComponentBuilder setArgs(PaymentSheetArgs paymentSheetArgs) {
        // Rejects null arguments at once with NullPointerException, and returns this so that calls
        // can be chained.
        paymentSheetArgs.getClass();
        this.args = paymentSheetArgs;
        return this;
    }

    @Override
    public final PaymentSheetViewModelComponent build() {
        // The args are checked before use, and each build call creates a new subcomponent over the
        // same parent.
        BuilderPreconditions.checkBuilderRequirement(PaymentSheetArgs.class, this.args);
        PaymentSheetArgs args = this.args;
        return new PaymentSheetSubcomponent(this.component, args);
    }
}
