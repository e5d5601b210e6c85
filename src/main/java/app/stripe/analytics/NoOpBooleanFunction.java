/*
 * Function1 that does nothing and returns Unit.INSTANCE for either lambdaId.
 */
package app.stripe.analytics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class NoOpBooleanFunction implements Function1 {

    /**
     * Selects between two branches that behave identically, and any value is accepted.
     */
    public final int lambdaId;

    public NoOpBooleanFunction(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object value) {
        // Both variants ignore their argument.
        switch (lambdaId) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
