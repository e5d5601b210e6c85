/*
 * Fold step that rebuilds a coroutine context element by element. ChallengeTarget elements are
 * checked against a leftover context shared through leftover, and all other elements are added
 * unchanged.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ContextElementRemover implements Function2 {
    public final Ref.ObjectRef leftover;
    public final boolean forNewCoroutine;

    public ContextElementRemover(Ref.ObjectRef leftover, boolean forNewCoroutine) {
        this.leftover = leftover;
        this.forNewCoroutine = forNewCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext combined;
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        // A ChallengeTarget with no same-key entry in leftover is added as a childCopy when
        // forNewCoroutine is set, otherwise as is. One with a match has that key removed from
        // leftover and is added as its mergedCopy, so leftover ends up holding only the unmatched
        // entries.
        if (element instanceof ChallengeTarget) {
            ChallengeTarget challengeTarget = (ChallengeTarget) element;
            Ref.ObjectRef ref = this.leftover;
            if (((CoroutineContext) ref.element).get(element.getKey()) == null) {
                return coroutineContext.plus(this.forNewCoroutine ? challengeTarget.childCopy() : challengeTarget);
            }
            ref.element = ((CoroutineContext) ref.element).minusKey(element.getKey());
            combined = coroutineContext.plus(((ChallengeTarget) element).mergedCopy());
        } else {
            combined = coroutineContext.plus(element);
        }
        return combined;
    }
}
