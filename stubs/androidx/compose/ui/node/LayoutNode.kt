/*
 * Stand-in for Jetpack Compose's LayoutNode and ComposeUiNode (androidx.compose.ui.node): the
 * nodes a composition emits. The stand-in draws nothing; a node keeps what it shows (the "shown"
 * elements of its modifier: text, click, field, image, toggle, tags) so that the tree can be
 * printed, and clicked or typed into by a test (or a field's keyboard action key pressed).
 */
@file:Suppress("unused")

package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.elements
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsProperties
import kotlin.coroutines.startCoroutine

/** Text a node shows. */
class ShownText(val text: String) : Modifier.Element

/** A click (and long click) a node answers. */
class ShownClick(val enabled: Boolean, val onLongClick: (() -> Unit)? = null, val onClick: () -> Unit) : Modifier.Element

/** An editable text a node shows; [onValueChange] takes the new text, [onImeAction] runs the keyboard's action key. */
class ShownField(val value: String, val enabled: Boolean, val onValueChange: (String) -> Unit, val onImeAction: () -> Unit = {}) : Modifier.Element

/** A text whose parts answer clicks: [onClick] takes the offset of the clicked character. */
class ShownTextClick(val text: String, val onClick: (Int) -> Unit) : Modifier.Element

/** An image or icon a node shows. */
class ShownImage(val name: String?, val description: String?) : Modifier.Element

/** An on/off control a node shows. */
class ShownToggle(val on: Boolean, val enabled: Boolean, val onToggle: ((Boolean) -> Unit)?) : Modifier.Element

/** A node of the composed tree. */
open class LayoutNode : L0.g_2 {
    override var measurePolicy: J0.O_2? = null
    override var modifier: Modifier = Modifier
    override var compositeKeyHash: Int = 0
    override var compositionLocalMap: CompositionLocalMap? = null
    /** What the stand-in's component calls this node (Text, Button, Dialog...), else from its policy. */
    var kind: String? = null
    /** The Android view an interop node holds. */
    var view: android.view.View? = null
    val children = ArrayList<LayoutNode>()

    /** Its place among its parent's children. */
    fun B(): Int = parent?.children?.indexOf(this) ?: 0
    var parent: LayoutNode? = null
        internal set

    val name: String get() = kind ?: measurePolicy?.toString()?.takeIf { !it.contains('@') } ?: "Layout"

    private val shown: List<Modifier.Element> get() = modifier.elements

    /** The texts this node shows (its own, not its children's). */
    val texts: List<String>
        get() = shown.mapNotNull {
            when (it) {
                is ShownText -> it.text
                is SemanticsModifier -> it.configuration[SemanticsProperties.Text]
                else -> null
            }
        }

    /** All texts of this node and its descendants, in order. */
    val allTexts: List<String> get() = texts + children.flatMap { it.allTexts }

    /** One line telling what this node shows. */
    fun describe(): String {
        val parts = ArrayList<String>()
        parts.add(name)
        for (e in shown) {
            when (e) {
                is ShownText -> parts.add("\"${e.text}\"")
                is ShownField -> parts.add("field=\"${e.value}\"" + if (e.enabled) "" else " disabled")
                is ShownImage -> parts.add("image(" + listOfNotNull(e.name, e.description?.let { "\"$it\"" }).joinToString(" ") + ")")
                is ShownClick -> parts.add(if (e.enabled) "[click]" else "[click disabled]")
                is ShownTextClick -> parts.add("[click text]")
                is ShownToggle -> parts.add(if (e.on) "[on]" else "[off]")
                is SemanticsModifier -> parts.addAll(e.configuration.describe())
            }
        }
        view?.let { parts.add("view(${it.javaClass.simpleName})") }
        return parts.joinToString(" ")
    }

    /** The tree under this node, one node a line, indented by depth. */
    fun printTree(): String = StringBuilder().also { appendTree(it, 0) }.toString()

    private fun appendTree(out: StringBuilder, depth: Int) {
        repeat(depth) { out.append("  ") }
        out.append(describe()).append('\n')
        for (c in children) c.appendTree(out, depth + 1)
    }

    fun walk(): Sequence<LayoutNode> = sequence {
        yield(this@LayoutNode)
        for (c in ArrayList(children)) yieldAll(c.walk())
    }

    /** The first node (depth first) whose own texts contain [text], or whose tag or description is [text]. */
    fun findText(text: String): LayoutNode? = walk().firstOrNull { n ->
        n.texts.any { it == text } || n.shown.any { it is SemanticsModifier && it.configuration.matches(text) } ||
            n.shown.any { it is ShownImage && it.description == text }
    } ?: walk().firstOrNull { n -> n.texts.any { it.contains(text) } }

    fun requireText(text: String): LayoutNode = findText(text) ?: error("No node shows \"$text\" in:\n${root().printTree()}")

    private fun root(): LayoutNode = parent?.root() ?: this

    private fun ancestors(): Sequence<LayoutNode> = generateSequence(this) { it.parent }

    /** Clicks this node: the click of the node itself or of its nearest clickable ancestor. */
    fun performClick() {
        val click = ancestors().flatMap { it.shown.asSequence() }.firstOrNull { it is ShownClick || it is ShownToggle }
            ?: error("Nothing clickable at ${describe()}")
        when (click) {
            is ShownClick -> {
                check(click.enabled) { "Click disabled at ${describe()}" }
                click.onClick()
            }
            is ShownToggle -> {
                check(click.enabled) { "Toggle disabled at ${describe()}" }
                click.onToggle?.invoke(!click.on)
            }
        }
    }

    /** Clicks the part [part] of the clickable text this node shows. */
    fun performClickOnText(part: String) {
        val click = walk().flatMap { it.shown.asSequence() }.filterIsInstance<ShownTextClick>().firstOrNull { it.text.contains(part) }
            ?: error("No clickable text with \"$part\" at ${describe()}")
        click.onClick(click.text.indexOf(part))
    }

    fun performLongClick() {
        val click = ancestors().flatMap { it.shown.asSequence() }.filterIsInstance<ShownClick>().firstOrNull { it.onLongClick != null }
            ?: error("Nothing long-clickable at ${describe()}")
        click.onLongClick!!.invoke()
    }

    /** Drags this node (or its nearest ancestor with pointer input) sideways by [moves] pixels, one move after another. */
    fun performHorizontalDrag(vararg moves: Float, density: Float = 1f) {
        val input = ancestors().flatMap { it.shown.asSequence() }.filterIsInstance<androidx.compose.ui.input.pointer.ShownPointerInput>().firstOrNull()
            ?: error("No pointer input at ${describe()}")
        val drag = androidx.compose.ui.input.pointer.PlayedDrag(moves.toList(), density)
        var failure: Throwable? = null
        val run: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit = input.block
        run.startCoroutine(drag, kotlin.coroutines.Continuation(kotlin.coroutines.EmptyCoroutineContext) { failure = it.exceptionOrNull() })
        failure?.let { throw it }
    }

    /** Replaces the text of the field this node is (or holds, or is in) with [text]. */
    fun performTextReplacement(text: String) {
        val field = (walk().flatMap { it.shown.asSequence() } + ancestors().flatMap { it.shown.asSequence() })
            .filterIsInstance<ShownField>().firstOrNull() ?: error("No text field at ${describe()}")
        check(field.enabled) { "Field disabled at ${describe()}" }
        field.onValueChange(text)
    }

    /** Presses the keyboard's action key (send, done, ...) on the field this node is (or holds, or is in). */
    fun performImeAction() {
        val field = (walk().flatMap { it.shown.asSequence() } + ancestors().flatMap { it.shown.asSequence() })
            .filterIsInstance<ShownField>().firstOrNull() ?: error("No text field at ${describe()}")
        field.onImeAction()
    }

    override fun toString() = describe()
}

/** The node interface compiled-form code sets up through [Companion]'s setters. */
interface ComposeUiNode {
    var modifier: Modifier
    var measurePolicy: J0.O_2?
    var compositionLocalMap: CompositionLocalMap?
    var compositeKeyHash: Int

    companion object {
        val Constructor: () -> LayoutNode = { LayoutNode() }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { modifier = it }
        val SetMeasurePolicy: ComposeUiNode.(J0.O_2) -> Unit = { measurePolicy = it }
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = { compositionLocalMap = it }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { compositeKeyHash = it }
        val SetDensity: ComposeUiNode.(Any?) -> Unit = {}
        val SetLayoutDirection: ComposeUiNode.(Any?) -> Unit = {}
        val SetViewConfiguration: ComposeUiNode.(Any?) -> Unit = {}
    }
}
