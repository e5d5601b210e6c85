/*
 * A semantics block that marks a node with the ClearAction key and stores Unit as that key's
 * value.
 */
package app.ui.components2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import semantics.SemanticsKeys;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;

public final class SemanticsClearAction implements Function1 {
    @Override
    public final Object invoke(Object receiver) {
        SemanticsScope semanticsScope = (SemanticsScope) receiver;
        Intrinsics.checkNotNullParameter(semanticsScope, "$this$semantics");
        KProperty<Object>[] delegatedProperties = SemanticsSetter.delegatedProperties;
        Unit unit = Unit.INSTANCE;
        // The same Unit instance is written under SemanticsKeys.ClearAction and returned from
        // invoke.
        semanticsScope.set(SemanticsKeys.ClearAction, unit);
        return unit;
    }
}
