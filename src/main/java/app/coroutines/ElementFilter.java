/*
 * Function1 whose behavior is chosen by kind. Kind 0 returns a context element only when it is a
 * ChannelSettings, and null otherwise. Any other kind applies SemanticsSetter to the given
 * SemanticsScope and returns Unit.
 */
package app.coroutines;

import app.semantics.SemanticsScope;
import app.semantics.SemanticsSetter;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ElementFilter implements Function1 {
    /**
     * Any value other than 0 selects the semantics branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                if (element instanceof ChannelSettings) {
                    return (ChannelSettings) element;
                }
                return null;
            default:
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                Intrinsics.f(semanticsScope, "$this$semantics");
                SemanticsSetter.apply(semanticsScope);
                return Unit.INSTANCE;
        }
    }

    public ElementFilter(int i) {
        this.kind = i;
    }
}
