/*
 * Supplies a declarations scope on demand: each invoke makes the resolver's form controller ready,
 * then builds the scope from the controller's current state and the resolver's fqName.
 */
package app.resolve.scope;

import booking.BookingErrorScopes;

import kotlin.jvm.functions.Function0;

public final class DeclarationsScopeSupplier implements Function0 {
    public final MessageListRepository resolver;

    public DeclarationsScopeSupplier(MessageListRepository resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        MessageListRepository resolver = this.resolver;
        FormController formController = resolver.formController;
        formController.ensureReady();
        return BookingErrorScopes.declarationsScope((FormState) formController.state.getValue(), resolver.fqName);
    }
}
