/*
 * Zero-argument callback that runs its wrapped callback once and returns Unit.
 */
package app.booking.cardinput;

import kotlin.Unit;

public final class SwitchedCallback implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 callback;

    /**
     * The constructor takes the callback first and the variant second, the reverse of the field
     * order.
     */
    public SwitchedCallback(kotlin.jvm.functions.Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Variant 0, variant 1 and every other value run the same steps, so the variant never
        // changes what happens.
        switch (this.variant) {
            case 0:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.callback.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
