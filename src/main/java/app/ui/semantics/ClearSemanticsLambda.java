/*
 * Marks a semantics scope by setting the property keyed by ComposableUtils.unitKey, and returns
 * Unit as a Kotlin lambda must.
 */
package app.ui.semantics;

import semantics.ComposableUtils;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;
import semantics.TextFieldComposables;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

public final class ClearSemanticsLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SemanticsScope clearAndSetSemantics = (SemanticsScope)obj;
        Intrinsics.checkNotNullParameter(clearAndSetSemantics, "$this$semantics");
        KProperty<Object>[] delegatedProperties = SemanticsSetter.delegatedProperties;
        TextFieldComposables key = ComposableUtils.unitKey;
        Unit unit = Unit.INSTANCE;
        // Unit carries no data, so the only thing recorded is that the key is present on the node.
        clearAndSetSemantics.set(key, unit);
        return unit;
    }
}
