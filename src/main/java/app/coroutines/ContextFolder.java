/*
 * Fold step that copies a context into the accumulator. Each ChallengeTarget element is replaced
 * by its childCopy, and every other element is added unchanged.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextFolder implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        if (!(element instanceof ChallengeTarget)) {
            return coroutineContext.plus(element);
        }
        return coroutineContext.plus(((ChallengeTarget) element).childCopy());
    }
}
