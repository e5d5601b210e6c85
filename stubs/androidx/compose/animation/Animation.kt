/*
 * Stand-in for Jetpack Compose's animated content (androidx.compose.animation): nothing moves
 * here, so AnimatedVisibility shows its content exactly while visible and AnimatedContent shows the
 * content of the current target, each as a node of the tree.
 */
@file:Suppress("unused")

package androidx.compose.animation

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.emitLayout

interface AnimatedVisibilityScope : x.K_2

interface AnimatedContentScope : AnimatedVisibilityScope, x.r_2

object AnimatedScopeImpl : AnimatedContentScope

/** How content enters or leaves; nothing animates here. */
open class EnterTransition internal constructor() {
    /**
     * This returns this transition unchanged, so the added one is dropped, whereas the library
     * combines both.
     */
    operator fun plus(enter: EnterTransition): EnterTransition = this
}

open class ExitTransition internal constructor() {
    /**
     * As with enter transitions, the other exit is dropped here rather than combined.
     */
    operator fun plus(exit: ExitTransition): ExitTransition = this
}

class ContentTransform(val targetContentEnter: EnterTransition, val initialContentExit: ExitTransition)

infix fun EnterTransition.togetherWith(exit: ExitTransition) = ContentTransform(this, exit)
infix fun EnterTransition.with(exit: ExitTransition) = ContentTransform(this, exit)

fun fadeIn(animationSpec: Any? = null, initialAlpha: Float = 0f): EnterTransition = EnterTransition()
fun fadeOut(animationSpec: Any? = null, targetAlpha: Float = 0f): ExitTransition = ExitTransition()
fun slideInVertically(animationSpec: Any? = null, initialOffsetY: (Int) -> Int = { -it / 2 }): EnterTransition = EnterTransition()
fun slideOutVertically(animationSpec: Any? = null, targetOffsetY: (Int) -> Int = { -it / 2 }): ExitTransition = ExitTransition()
fun slideInHorizontally(animationSpec: Any? = null, initialOffsetX: (Int) -> Int = { -it / 2 }): EnterTransition = EnterTransition()
fun slideOutHorizontally(animationSpec: Any? = null, targetOffsetX: (Int) -> Int = { -it / 2 }): ExitTransition = ExitTransition()
fun expandVertically(animationSpec: Any? = null): EnterTransition = EnterTransition()
fun shrinkVertically(animationSpec: Any? = null): ExitTransition = ExitTransition()
fun expandIn(animationSpec: Any? = null): EnterTransition = EnterTransition()
fun shrinkOut(animationSpec: Any? = null): ExitTransition = ExitTransition()
fun scaleIn(animationSpec: Any? = null, initialScale: Float = 0f): EnterTransition = EnterTransition()
fun scaleOut(animationSpec: Any? = null, targetScale: Float = 0f): ExitTransition = ExitTransition()

/** Emits the visibility node, with its content while [visible]. */
fun emitAnimatedVisibility(composer: Composer, visible: Boolean, modifier: Modifier, content: () -> Unit) {
    composer.startReplaceableGroup(0x2a1b)
    if (visible) emitLayout(composer, modifier, null, "AnimatedVisibility", content)
    composer.endReplaceableGroup()
}

fun AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: AnimatedVisibilityScope.() -> Unit
) = emitAnimatedVisibility(currentComposer, visible, modifier) { AnimatedScopeImpl.content() }

fun AnimatedVisibility(
    visibleState: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: AnimatedVisibilityScope.() -> Unit
) = emitAnimatedVisibility(currentComposer, visibleState.targetState, modifier) { AnimatedScopeImpl.content() }

fun ColumnScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: AnimatedVisibilityScope.() -> Unit
) = emitAnimatedVisibility(currentComposer, visible, modifier) { AnimatedScopeImpl.content() }

fun RowScope.AnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    label: String = "AnimatedVisibility",
    content: AnimatedVisibilityScope.() -> Unit
) = emitAnimatedVisibility(currentComposer, visible, modifier) { AnimatedScopeImpl.content() }

/** Emits the content of [targetState], keyed by it. */
fun <S> emitAnimatedContent(composer: Composer, targetState: S, modifier: Modifier, content: (S) -> Unit) =
    emitLayout(composer, modifier, null, "AnimatedContent") {
        // Content is keyed by targetState itself, because AnimatedContent never passes its
        // contentKey down, whereas the library keys the content by contentKey(targetState).
        composer.startMovableGroup(0x2a1c, targetState)
        content(targetState)
        composer.endMovableGroup()
    }

fun <S> AnimatedContent(
    targetState: S,
    modifier: Modifier = Modifier,
    transitionSpec: Any? = null,
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (targetState: S) -> Any? = { it },
    content: AnimatedContentScope.(targetState: S) -> Unit
) = emitAnimatedContent(currentComposer, targetState, modifier) { AnimatedScopeImpl.content(it) }

fun <T> Crossfade(targetState: T, modifier: Modifier = Modifier, animationSpec: Any? = null, label: String = "Crossfade", content: (T) -> Unit) =
    emitAnimatedContent(currentComposer, targetState, modifier, content)

fun Modifier.animateContentSize(animationSpec: Any? = null, finishedListener: Any? = null): Modifier = this

/** AnimatedVisibility under its short name: [c] with a transition state. */
object a_2 {
    @JvmStatic
    fun c(
        visibleState: y.V_2<Boolean>, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer: Composer, changed: Int
    ) = emitAnimatedVisibility(composer, visibleState.d.value, modifier ?: Modifier) { content.invoke(AnimatedScopeImpl, composer, 0) }

    /** AnimatedVisibility in a column ([scope]): the content shown exactly while [visible]. */
    @JvmStatic
    fun b(
        scope: E.v_2, visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer: Composer, changed: Int
    ) = emitAnimatedVisibility(composer, visible, modifier ?: Modifier) { content.invoke(AnimatedScopeImpl, composer, 0) }
}
