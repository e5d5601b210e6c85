/*
 * Stand-in for Jetpack Compose's Composition and Recomposer (androidx.compose.runtime): runs a
 * content from its root, runs its effects after each pass, and composes again (posted on the main
 * looper) when a state it read changes.
 */
@file:Suppress("unused")

package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.node.LayoutNode
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/** Frames as the stand-in gives them: one every 16 ms of the main looper's clock. */
interface MonotonicFrameClock : CoroutineContext.Element {
    suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<MonotonicFrameClock>
}

internal object LooperFrameClock : MonotonicFrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        delay(16)
        return onFrame(System.nanoTime())
    }
}

suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
    (kotlin.coroutines.coroutineContext[MonotonicFrameClock] ?: LooperFrameClock).withFrameNanos(onFrame)

suspend fun <R> withFrameMillis(onFrame: (frameTimeMillis: Long) -> R): R = withFrameNanos { onFrame(it / 1_000_000) }

/** One composition: a content composed into a root node. */
class Composition internal constructor(
    val root: LayoutNode,
    private val baseLocals: () -> Map<CompositionLocal<*>, Any?>
) {
    private val composer = ComposerImpl(this)
    private var content: ((Composer) -> Unit)? = null
    private val scheduled = AtomicBoolean(false)
    private var composing = false
    private var againAfterPass = false
    private val handler = Handler(Looper.getMainLooper())
    var isDisposed = false
        private set

    /** The scope effects and rememberCoroutineScope run in; cancelled on dispose. */
    val effectScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + LooperFrameClock)

    fun setContent(content: (Composer) -> Unit) {
        this.content = content
        recompose()
    }

    internal fun recordRead(state: StateObject) = state.addReader(this)

    /** Schedules a new pass on the main looper (once, however many states changed). */
    fun invalidate() {
        if (isDisposed) return
        if (composing && Looper.myLooper() == Looper.getMainLooper()) {
            againAfterPass = true
            return
        }
        if (scheduled.compareAndSet(false, true)) handler.post { if (scheduled.get()) recompose() }
    }

    /** Composes now if a change is waiting. */
    fun recomposeIfPending() {
        if (scheduled.get()) recompose()
    }

    fun recompose() {
        scheduled.set(false)
        val content = content ?: return
        if (isDisposed) return
        var passes = 0
        do {
            againAfterPass = false
            composing = true
            try {
                composer.compose(root, baseLocals(), content)
            } finally {
                composing = false
            }
            applyEffects()
        } while (againAfterPass && ++passes < 10)
        if (againAfterPass) invalidate()
    }

    private fun applyEffects() {
        val forgotten = ArrayList(composer.forgotten)
        composer.forgotten.clear()
        val remembered = ArrayList(composer.remembered)
        composer.remembered.clear()
        forgotten.asReversed().forEach { it.onForgotten() }
        remembered.forEach { it.onRemembered() }
        val sideEffects = ArrayList(pendingSideEffects)
        pendingSideEffects.clear()
        sideEffects.forEach { it() }
    }

    internal val pendingSideEffects = ArrayList<() -> Unit>()

    fun dispose() {
        if (isDisposed) return
        isDisposed = true
        val all = ArrayList<RememberObserver>()
        fun collect(g: Group) {
            g.slots.forEach { if (it is RememberObserver) all.add(it) }
            g.children.forEach { collect(it) }
        }
        collect(composer.root)
        composer.root.children.clear()
        composer.root.slots.clear()
        all.asReversed().forEach { it.onForgotten() }
        effectScope.cancel()
        root.children.clear()
    }
}
