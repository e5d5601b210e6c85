/*
 * Builds a package view scope on demand. An empty resolver yields the shared MessageScope empty
 * scope. Otherwise the code collects the scope of each declared package fragment, combines that
 * list with a MessageOffset made from the form controller and fqName through
 * CollectionUtils2.withOffset, and chains everything into one named scope.
 */
package app.resolve.scope;

import java.util.ArrayList;

import names.FqName;

import booking.PackageFragment;

import memberscope.ChainedMemberScope;
import memberscope.MessageScope;

import util2.CollectionUtils2;
import util2.ListUtils;

import kotlin.jvm.functions.Function0;

public final class PackageViewScopeSupplier implements Function0 {
    public final MessageListRepository resolver;

    public PackageViewScopeSupplier(MessageListRepository resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        MessageListRepository resolver = this.resolver;
        MessageScope scope;
        if (resolver.isEmpty()) {
            scope = MessageScope.Companion.EMPTY;
        } else {
            // The declarations are cast to package fragments, so each element must be a
            // PackageFragment or the loop below throws ClassCastException.
            Iterable<PackageFragment> fragments = (Iterable) resolver.getDeclarations();
            ArrayList scopes = new ArrayList<>(ListUtils.sizeOrDefault(fragments, 10));
            for (PackageFragment fragment : fragments) {
                scopes.add(fragment.getScope());
            }
            FormController formController = resolver.formController;
            FqName fqName = resolver.fqName;
            ArrayList allScopes = CollectionUtils2.withOffset(scopes, new MessageOffset(formController, fqName));
            // The name joins fqName and the controller's name, e.g. "package view scope for a.b in
            // main".
            scope = ChainedMemberScope.Companion.create("package view scope for " + fqName + " in " + formController.getName(), allScopes);
        }
        return scope;
    }
}
