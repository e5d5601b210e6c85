package app.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * A context element that is not handed to a child coroutine as it is: the child gets its own copy,
 * or, when the child's context already holds one, a merged copy.
 */
interface ChallengeTarget : CoroutineContext.Element {
    fun childCopy(): CoroutineContext

    fun mergedCopy(): CoroutineContext
}
