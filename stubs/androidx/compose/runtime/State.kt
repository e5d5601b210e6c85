/*
 * Stand-in for Jetpack Compose's snapshot state (androidx.compose.runtime): observable holders
 * whose reads during a composition subscribe it, and whose changes compose it again.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(v) {
            intValue = v
        }
}

interface FloatState : State<Float> {
    val floatValue: Float
    override val value: Float get() = floatValue
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float
        get() = floatValue
        set(v) {
            floatValue = v
        }
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

/** Equal values are no change. */
object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

/** Every write is a change. */
object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}

/** The same instance is no change. */
object ReferentialEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}

fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEqualityPolicy as SnapshotMutationPolicy<T>
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy as SnapshotMutationPolicy<T>
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = ReferentialEqualityPolicy as SnapshotMutationPolicy<T>

/** What a state read or write tells: the compositions and flows that read a state hear of its changes. */
internal object StateObservation {
    /** Readers recording while they run (a composition pass, a snapshotFlow block). */
    val recorders = ThreadLocal<MutableList<MutableSet<StateObject>>>()

    fun read(state: StateObject) {
        ComposerImpl.current?.composition?.recordRead(state)
        recorders.get()?.forEach { it.add(state) }
    }

    fun <T> recording(into: MutableSet<StateObject>, block: () -> T): T {
        var list = recorders.get()
        if (list == null) {
            list = ArrayList()
            recorders.set(list)
        }
        list.add(into)
        try {
            return block()
        } finally {
            list.removeAt(list.size - 1)
        }
    }

    /** Listeners of every write (snapshotFlow); called with the written state. */
    val writeListeners = java.util.concurrent.CopyOnWriteArrayList<(StateObject) -> Unit>()

    fun written(state: StateObject) {
        for (c in state.readers()) c.invalidate()
        for (l in writeListeners) l(state)
    }
}

/** A state object: it knows the compositions that read it. */
abstract class StateObject {
    private val readerSet = java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(java.util.WeakHashMap<Composition, Boolean>()))

    internal fun addReader(c: Composition) {
        readerSet.add(c)
    }

    // Copied through the set's own array (not by its size first): a reader that the collector takes
    // meanwhile leaves the weak set shorter than it said.
    internal fun readers(): List<Composition> = synchronized(readerSet) { ArrayList(readerSet) }

    protected fun onRead() = StateObservation.read(this)
    protected fun onWrite() = StateObservation.written(this)
}

/** The state mutableStateOf makes. */
open class SnapshotMutableStateImpl<T>(value: T, val policy: SnapshotMutationPolicy<T>) : StateObject(), MutableState<T> {
    @Volatile private var held: T = value

    override var value: T
        get() {
            onRead()
            return held
        }
        set(v) {
            if (policy.equivalent(held, v)) return
            held = v
            onWrite()
        }

    override fun toString() = "MutableState(value=$held)"
}

class SnapshotMutableIntStateImpl(value: Int) : StateObject(), MutableIntState {
    @Volatile private var held = value
    override var intValue: Int
        get() {
            onRead()
            return held
        }
        set(v) {
            if (held == v) return
            held = v
            onWrite()
        }
}

class SnapshotMutableFloatStateImpl(value: Float) : StateObject(), MutableFloatState {
    @Volatile private var held = value
    override var floatValue: Float
        get() {
            onRead()
            return held
        }
        set(v) {
            if (held == v) return
            held = v
            onWrite()
        }
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntStateImpl(value)
fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotMutableFloatStateImpl(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    intValue = value
}
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) {
    floatValue = value
}

/** A state computed from other states; recomputed when read after one of them changed. */
private class DerivedState<T>(private val calculation: () -> T) : StateObject(), State<T> {
    /**
     * Recomputes the calculation on every read and keeps no cached result, unlike Compose's
     * derived state, which reuses its last result until a state it read changes.
     */
    override val value: T
        get() {
            onRead()
            val reads = HashSet<StateObject>()
            return StateObservation.recording(reads) { calculation() }.also { result ->
                // Readers of this state also read what it derives from.
                val composition = ComposerImpl.current?.composition
                if (composition != null) reads.forEach { it.addReader(composition) }
            }
        }
}

fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)
/**
 * The policy is ignored in this stub; in Compose it decides whether a new result counts as a
 * change for readers.
 */
fun <T> derivedStateOf(policy: SnapshotMutationPolicy<T>, calculation: () -> T): State<T> = DerivedState(calculation)

/** A flow of what [block] gives, again each time a state it read changes. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    val changed = Channel<Unit>(Channel.CONFLATED)
    val reads = java.util.Collections.synchronizedSet(HashSet<StateObject>())
    val listener: (StateObject) -> Unit = { if (reads.contains(it)) changed.trySend(Unit) }
    StateObservation.writeListeners.add(listener)
    try {
        var last: Any? = EmptyMarker
        while (true) {
            reads.clear()
            val value = StateObservation.recording(reads) { block() }
            if (value != last) {
                emit(value)
                last = value
            }
            changed.receive()
        }
    } finally {
        StateObservation.writeListeners.remove(listener)
    }
}

/** An observable list: reads subscribe, changes compose again. */
class SnapshotStateList<T> : StateObject(), MutableList<T> {
    private val list = ArrayList<T>()
    private fun <R> read(block: () -> R): R {
        onRead()
        return block()
    }
    private fun <R> write(block: () -> R): R = block().also { onWrite() }

    override val size: Int get() = read { list.size }
    override fun contains(element: T) = read { list.contains(element) }
    override fun containsAll(elements: Collection<T>) = read { list.containsAll(elements) }
    override fun get(index: Int): T = read { list[index] }
    override fun indexOf(element: T) = read { list.indexOf(element) }
    override fun isEmpty() = read { list.isEmpty() }
    /**
     * The iterator walks a copy, so its remove leaves this list as it was, unlike Compose's
     * SnapshotStateList, whose iterators write through to the list.
     */
    override fun iterator(): MutableIterator<T> = read { ArrayList(list).iterator() }
    override fun lastIndexOf(element: T) = read { list.lastIndexOf(element) }
    override fun listIterator(): MutableListIterator<T> = read { ArrayList(list).listIterator() }
    override fun listIterator(index: Int): MutableListIterator<T> = read { ArrayList(list).listIterator(index) }
    /**
     * Returns a detached copy, whereas Compose returns a view whose writes reach the list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> = read { ArrayList(list.subList(fromIndex, toIndex)) }
    override fun add(element: T) = write { list.add(element) }
    override fun add(index: Int, element: T) = write { list.add(index, element) }
    override fun addAll(index: Int, elements: Collection<T>) = write { list.addAll(index, elements) }
    override fun addAll(elements: Collection<T>) = write { list.addAll(elements) }
    override fun clear() = write { list.clear() }
    override fun remove(element: T) = write { list.remove(element) }
    override fun removeAll(elements: Collection<T>) = write { list.removeAll(elements) }
    override fun removeAt(index: Int): T = write { list.removeAt(index) }
    override fun retainAll(elements: Collection<T>) = write { list.retainAll(elements) }
    override fun set(index: Int, element: T): T = write { list.set(index, element) }
    fun toList(): List<T> = read { ArrayList(list) }
}

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> = SnapshotStateList<T>().also { it.addAll(elements) }
fun <T> List<T>.toMutableStateList(): SnapshotStateList<T> = SnapshotStateList<T>().also { it.addAll(this) }

/** Snapshots as far as the files use them: writes apply at once. */
object Snapshot {
    /**
     * Runs the block directly with no snapshot, so its writes are seen at once, not applied
     * together at the end as in Compose.
     */
    fun <R> withMutableSnapshot(block: () -> R): R = block()
    /**
     * Empty in this stub; in Compose it sends apply notifications for changes made outside a
     * snapshot.
     */
    fun sendApplyNotifications() {}
}
