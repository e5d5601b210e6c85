package formcomponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import linkaccount.LinkAccount;

/**
 * Two-argument callback that always returns Unit.
 */
public final class LinkStateCallback implements Function2 {
    // Only checks the argument types; the account and flag are otherwise ignored.
    @Override
    public final Object invoke(Object linkAccountValue, Object flagValue) {
        // Throws ClassCastException if the first argument is not a LinkAccount; the result is
        // otherwise unused.
        LinkAccount linkAccount = (LinkAccount) linkAccountValue;
        ((Boolean) flagValue).booleanValue();
        return Unit.INSTANCE;
    }
}
