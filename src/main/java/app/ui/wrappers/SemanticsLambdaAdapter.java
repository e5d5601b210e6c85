package app.ui.wrappers;

import app.ui.lambdas.ActionWrapper;
import core.Done;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import semantics.SemanticsScope;
import semantics.SemanticsSetter;

/**
 * Kind 0 installs the stored Function0 as a semantics action. Any other kind returns the String
 * argument unchanged.
 */
public final class SemanticsLambdaAdapter implements Function1 {

    public final int kind;
    public final Object target;

    public SemanticsLambdaAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 0) {
            // The 2 passed to ActionWrapper is handed on as is.
            SemanticsSetter.setAction((SemanticsScope) obj, new ActionWrapper((Function0) this.target, 2));
            return Done.INSTANCE;
        }
        return (String) obj;
    }
}
