/*
 * Stand-in for Jetpack Compose's runtime Composer (androidx.compose.runtime), under its real names
 * and the short names (q, K, U, h, C, ...) the compiled-form files call it by. It keeps a tree of
 * groups with their remembered slots and emitted nodes, and composes again from the root on each
 * change (it never skips, so every body runs and the tree always shows the current state).
 */
@file:Suppress("FunctionName", "unused", "UNCHECKED_CAST", "PropertyName")

package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode

/** One group of the slot table: its key, its remembered slots, its child groups and its node. */
internal class Group(val key: Int, val dataKey: Any?) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<Group>()
    var node: LayoutNode? = null
}

/** Something remembered that wants to know when it enters or leaves the composition. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

/** The node tree a composition emits into. */
interface Applier<N> {
    val current: N
}

/** The scope of a restartable group; [d] holds the block that composes it again. */
open class RecomposeScope internal constructor(internal val composition: Composition?) {
    @JvmField var d: Function2<Composer, Int, Any?>? = null

    fun updateScope(block: (Composer, Int) -> Unit) {
        d = block
    }

    fun invalidate() {
        composition?.invalidate()
    }
}

typealias ScopeUpdateScope = RecomposeScope

class RecomposeScopeImpl internal constructor(composition: Composition?) : RecomposeScope(composition)

/** A composer: the compiled-form files call its real names and its short ones. */
abstract class Composer {
    abstract val skipping: Boolean
    abstract val inserting: Boolean
    abstract val defaultsInvalid: Boolean
    abstract val compoundKeyHash: Int
    abstract val currentCompositionLocalMap: CompositionLocalMap
    abstract val applier: Applier<*>
    abstract val currentRecomposeScope: RecomposeScope?

    abstract fun startRestartGroup(key: Int): ComposerImpl
    abstract fun endRestartGroup(): RecomposeScopeImpl?
    abstract fun startReplaceableGroup(key: Int)
    abstract fun endReplaceableGroup()
    abstract fun startMovableGroup(key: Int, dataKey: Any?)
    abstract fun endMovableGroup()
    abstract fun startDefaults()
    abstract fun endDefaults()
    abstract fun skipToGroupEnd()
    abstract fun rememberedValue(): Any?
    abstract fun updateRememberedValue(value: Any?)
    abstract fun changed(value: Any?): Boolean
    abstract fun changedInstance(value: Any?): Boolean
    abstract fun <T> consume(key: CompositionLocal<T>): T
    abstract fun startProviders(values: Array<out ProvidedValue<*>>)
    abstract fun endProviders()
    abstract fun startReusableNode()
    abstract fun startNode()
    abstract fun <T> createNode(factory: () -> T)
    abstract fun useNode()
    abstract fun endNode()
    abstract fun <V, T> apply(value: V, block: T.(V) -> Unit)

    fun startReplaceGroup(key: Int) = startReplaceableGroup(key)
    fun endReplaceGroup() = endReplaceableGroup()
    fun startReusableGroup(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
    fun endReusableGroup() = endMovableGroup()
    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changed(value: Char): Boolean = changed(value as Any?)
    fun changed(value: Short): Boolean = changed(value as Any?)
    fun changed(value: Byte): Boolean = changed(value as Any?)
    fun sourceInformation(sourceInformation: String) {}
    fun sourceInformationMarkerStart(key: Int, sourceInformation: String) {}
    fun sourceInformationMarkerEnd() {}
    fun recordUsed(scope: RecomposeScope) {}
    fun collectParameterInformation() {}
    fun disableReusing() {}
    fun enableReusing() {}

    // The short names of the compiled-form files.
    fun q(key: Int): androidx.compose.runtime.a_2 = startRestartGroup(key)
    fun W(): RecomposeScopeImpl? = endRestartGroup()
    fun K(key: Int) = startReplaceableGroup(key)
    fun B() = endReplaceableGroup()
    fun f(key: Int) = startReplaceableGroup(key)
    fun H() = endReplaceableGroup()
    fun U(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
    fun t(): Boolean = skipping
    fun w() = skipToGroupEnd()
    fun h(): Any? = rememberedValue()
    fun C(value: Any?) = updateRememberedValue(value)
    fun m(value: Any?): Boolean = changed(value)
    fun J(value: Any?): Boolean = changedInstance(value)
    fun c(value: Boolean): Boolean = changed(value)
    fun j(value: Int): Boolean = changed(value)
    fun k(value: Long): Boolean = changed(value)
    fun i(value: Float): Boolean = changed(value)
    fun <T> e(key: CompositionLocal<T>): T = consume(key)
    fun n(): Boolean = inserting
    fun E(): Int = compoundKeyHash
    val currentCompositeKeyHash: Int get() = compoundKeyHash
    fun z(): Z.G0_2 = currentCompositionLocalMap as Z.G0_2
    fun u(): Applier<*> = applier
    fun s() = startReusableNode()
    fun <T> g(factory: () -> T) = createNode(factory)
    fun A() = useNode()
    fun I() = endNode()
    fun p0() = startDefaults()
    fun V() = endDefaults()
    fun b0(): Boolean = defaultsInvalid
    fun r(key: Int, dataKey: Any?) = startMovableGroup(key, dataKey)
    fun F() = endMovableGroup()

    /** The marker a slot holds before anything is remembered in it. */
    object a_2 {
        @JvmField val a: Any = EmptyMarker
    }

    companion object {
        val Empty: Any get() = EmptyMarker
    }
}

internal object EmptyMarker {
    override fun toString() = "Empty"
}

/** ComposerImpl's short name: its fields [O] (inserting) and [P] (compound key hash). */
abstract class a_2 : Composer() {
    @JvmField var O: Boolean = false
    @JvmField var P: Int = 0
    fun P(): Z.G0_2 = currentCompositionLocalMap as Z.G0_2
}

/** The composer of one [Composition]: walks the groups in call order, keyed by the group keys. */
class ComposerImpl internal constructor(internal val composition: Composition) : a_2() {
    private class Frame(val group: Group, val inserting: Boolean) {
        var child = 0
        var slot = 0
        var pendingSlot = -1
        var defaults = false
    }

    private val frames = ArrayList<Frame>()
    private val nodes = ArrayList<LayoutNode>()
    private var locals: Z.G0_2 = Z.G0_2(emptyMap())
    private val localsStack = ArrayList<Z.G0_2>()
    internal val remembered = ArrayList<RememberObserver>()
    internal val forgotten = ArrayList<RememberObserver>()
    internal val root = Group(0, null)

    private val top: Frame get() = frames[frames.size - 1]

    override val skipping: Boolean get() = false
    override val inserting: Boolean get() = frames.isNotEmpty() && top.inserting
    override val defaultsInvalid: Boolean get() = true
    override val compoundKeyHash: Int
        get() {
            var hash = 0
            for (f in frames) hash = (hash * 31) xor f.group.key
            return hash
        }
    override val currentCompositionLocalMap: CompositionLocalMap get() = locals
    override val applier: Applier<*> = object : Applier<LayoutNode> {
        override val current: LayoutNode get() = nodes[nodes.size - 1]
    }
    override val currentRecomposeScope: RecomposeScope get() = RecomposeScopeImpl(composition)

    /** Composes [content] from the root, with [baseLocals] provided. */
    internal fun compose(rootNode: LayoutNode, baseLocals: Map<CompositionLocal<*>, Any?>, content: (Composer) -> Unit) {
        frames.clear()
        nodes.clear()
        locals = Z.G0_2(baseLocals)
        localsStack.clear()
        frames.add(Frame(root, root.children.isEmpty() && root.slots.isEmpty()))
        rootNode.children.clear()
        nodes.add(rootNode)
        val previous = current
        current = this
        try {
            content(this)
        } finally {
            current = previous
        }
        while (frames.size > 1) endGroup()
        trimFrame(frames[0])
        frames.clear()
        nodes.clear()
    }

    private fun startGroup(key: Int, dataKey: Any?) {
        val parent = top
        val children = parent.group.children
        val index = parent.child
        var found = -1
        for (i in index until children.size) {
            val g = children[i]
            if (g.key == key && g.dataKey == dataKey) {
                found = i
                break
            }
        }
        val group: Group
        val fresh: Boolean
        if (found >= 0) {
            group = children.removeAt(found)
            children.add(index, group)
            fresh = false
        } else {
            group = Group(key, dataKey)
            children.add(index, group)
            fresh = true
        }
        parent.child = index + 1
        frames.add(Frame(group, parent.inserting || fresh))
        O = top.inserting
        P = compoundKeyHash
    }

    private fun endGroup() {
        val frame = frames.removeAt(frames.size - 1)
        trimFrame(frame)
        if (frames.isNotEmpty()) {
            O = top.inserting
            P = compoundKeyHash
        }
    }

    /** Drops what the pass did not visit: later child groups and later slots. */
    private fun trimFrame(frame: Frame) {
        val children = frame.group.children
        while (children.size > frame.child) forget(children.removeAt(children.size - 1))
        val slots = frame.group.slots
        while (slots.size > frame.slot) forgetSlot(slots.removeAt(slots.size - 1))
    }

    private fun forget(group: Group) {
        for (child in group.children) forget(child)
        for (slot in group.slots) forgetSlot(slot)
    }

    private fun forgetSlot(slot: Any?) {
        if (slot is RememberObserver) forgotten.add(slot)
    }

    override fun startRestartGroup(key: Int): ComposerImpl {
        startGroup(key, null)
        return this
    }

    override fun endRestartGroup(): RecomposeScopeImpl? {
        endGroup()
        return RecomposeScopeImpl(composition)
    }

    override fun startReplaceableGroup(key: Int) = startGroup(key, null)
    override fun endReplaceableGroup() = endGroup()
    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(key, dataKey)
    override fun endMovableGroup() = endGroup()

    override fun startDefaults() {
        startGroup(-127, null)
        top.defaults = true
    }

    override fun endDefaults() = endGroup()

    override fun skipToGroupEnd() {
        // Keeps the rest of the group as it stands, and its nodes where they were.
        val frame = top
        val children = frame.group.children
        for (i in frame.child until children.size) reattach(children[i])
        frame.child = children.size
        frame.slot = frame.group.slots.size
    }

    private fun reattach(group: Group) {
        val node = group.node
        if (node != null) nodes[nodes.size - 1].children.add(node.also { it.parent = nodes[nodes.size - 1] }) else group.children.forEach { reattach(it) }
    }

    override fun rememberedValue(): Any? {
        val frame = top
        val slots = frame.group.slots
        frame.pendingSlot = frame.slot
        val value = if (frame.slot < slots.size) slots[frame.slot] else EmptyMarker
        frame.slot++
        return value
    }

    override fun updateRememberedValue(value: Any?) {
        val frame = top
        val index = if (frame.pendingSlot >= 0) frame.pendingSlot else frame.slot++
        frame.pendingSlot = -1
        val slots = frame.group.slots
        while (slots.size <= index) slots.add(EmptyMarker)
        val old = slots[index]
        if (old !== value) {
            forgetSlot(old)
            if (value is RememberObserver) remembered.add(value)
        }
        slots[index] = value
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old == value) return false
        updateRememberedValue(value)
        return true
    }

    override fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === value) return false
        updateRememberedValue(value)
        return true
    }

    override fun <T> consume(key: CompositionLocal<T>): T = locals.get(key)

    override fun startProviders(values: Array<out ProvidedValue<*>>) {
        localsStack.add(locals)
        val map = HashMap(locals.map)
        for (v in values) {
            if (!v.canOverride && map.containsKey(v.compositionLocal)) continue
            map[v.compositionLocal] = v.value
        }
        locals = Z.G0_2(map)
        startGroup(201, null)
    }

    override fun endProviders() {
        endGroup()
        locals = localsStack.removeAt(localsStack.size - 1)
    }

    override fun startReusableNode() = startGroup(125, null)
    override fun startNode() = startGroup(125, null)

    override fun <T> createNode(factory: () -> T) {
        val node = factory() as LayoutNode
        top.group.node = node
        pushNode(node)
    }

    override fun useNode() {
        val node = top.group.node ?: LayoutNode().also { top.group.node = it }
        pushNode(node)
    }

    private fun pushNode(node: LayoutNode) {
        node.children.clear()
        val parent = nodes[nodes.size - 1]
        parent.children.add(node)
        node.parent = parent
        nodes.add(node)
    }

    override fun endNode() {
        nodes.removeAt(nodes.size - 1)
        endGroup()
    }

    override fun <V, T> apply(value: V, block: T.(V) -> Unit) {
        (nodes[nodes.size - 1] as T).block(value)
    }

    /** The node the pass is emitting into. */
    internal val currentNode: LayoutNode get() = nodes[nodes.size - 1]

    /** The last node emitted into the current node. */
    fun lastEmitted(): LayoutNode? = currentNode.children.lastOrNull()

    companion object {
        /** The composer of the composition running on this thread, for source-form calls. */
        @JvmStatic
        internal var current: ComposerImpl? = null
    }
}

/** The composer that source-form calls (which have no composer parameter) compose with. */
val currentComposer: Composer
    get() = ComposerImpl.current ?: error("not in a composition")

val currentCompositeKeyHash: Int get() = currentComposer.compoundKeyHash

val currentRecomposeScope: RecomposeScope get() = currentComposer.currentRecomposeScope!!

/** Java form of the restart-flag mapping; the stand-in never skips, so the flags stay as given. */
object RecomposeScopeImplKt {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = flags
}

fun updateChangedFlags(flags: Int): Int = flags

fun invalidApplier(): Nothing = error("Invalid applier")

fun <T> key(vararg keys: Any?, block: () -> T): T {
    val c = currentComposer
    c.startMovableGroup(207, keys.toList())
    try {
        return block()
    } finally {
        c.endMovableGroup()
    }
}

/** Runs [block] in a group keyed by the source call site (the lambda's class), for source form. */
internal inline fun <T> sourceGroup(site: Any, block: (Composer) -> T): T {
    val c = currentComposer
    c.startReplaceableGroup(site.javaClass.name.hashCode())
    try {
        return block(c)
    } finally {
        c.endReplaceableGroup()
    }
}
