/*
 * Fold step over a coroutine context. The running Boolean turns true at the first ChallengeTarget
 * element and stays true, so the fold reports whether any such element is present.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class BooleanOrElementCheck implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        return booleanValue || element instanceof ChallengeTarget;
    }
}
