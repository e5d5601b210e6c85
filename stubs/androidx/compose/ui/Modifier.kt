/*
 * Stand-in for Jetpack Compose's Modifier (androidx.compose.ui): an ordered chain of elements. The
 * stand-in lays nothing out; the elements that tell what a node shows (text, click, field,
 * image, tags) are read when the tree is printed or acted on.
 */
@file:Suppress("unused", "ClassName")

package androidx.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun <R> foldOut(initial: R, operation: (Element, R) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    fun all(predicate: (Element) -> Boolean): Boolean

    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)

    /** Short name of [then]. */
    fun j(other: Modifier): Modifier = then(other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = operation(this, initial)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
        override fun all(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /** A modifier node, as the files subclass it. */
    abstract class Node : Element {
        @JvmField var k_2: Int = 0
        var isAttached: Boolean = false
            private set
        open fun onAttach() {}
        open fun onDetach() {}
    }

    /** Short name of [Node]. */
    abstract class c_2 : Node()

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun <R> foldOut(initial: R, operation: (Element, R) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override fun all(predicate: (Element) -> Boolean): Boolean = true
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }

    /** Short name of the companion: [b] is the empty modifier. */
    object a_2 {
        @JvmField val b: Modifier = Modifier
    }
}

class CombinedModifier(internal val outer: Modifier, internal val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun <R> foldOut(initial: R, operation: (Modifier.Element, R) -> R): R =
        outer.foldOut(inner.foldOut(initial, operation), operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
    override fun all(predicate: (Modifier.Element) -> Boolean): Boolean = outer.all(predicate) && inner.all(predicate)
    override fun equals(other: Any?) = other is CombinedModifier && outer == other.outer && inner == other.inner
    override fun hashCode() = outer.hashCode() + 31 * inner.hashCode()
}

/** The elements of a modifier, in order. */
val Modifier.elements: List<Modifier.Element>
    get() = foldIn(ArrayList<Modifier.Element>()) { list, e -> list.apply { add(e) } }

/** A modifier made by a composable factory when it is materialized in a composition. */
class ComposedModifier internal constructor(internal val factory: (Modifier, Composer) -> Modifier) : Modifier.Element

fun Modifier.composed(inspectorInfo: Any? = null, factory: Modifier.() -> Modifier): Modifier =
    then(ComposedModifier { m, _ -> m.factory() })

/** Expands the composed elements of [modifier] in the composition of [composer]. */
fun Composer.materialize(modifier: Modifier): Modifier {
    if (modifier.all { it !is ComposedModifier }) return modifier
    startReplaceableGroup(0x48ae8da7)
    val result = modifier.foldIn(Modifier as Modifier) { acc, element ->
        acc then if (element is ComposedModifier) materialize(element.factory(Modifier, this)) else element
    }
    endReplaceableGroup()
    return result
}

/** Short names of ComposedModifierKt: [a] composed, [c] materialize. */
object e_2 {
    @JvmStatic
    fun a(modifier: Modifier, inspectorInfo: Any?, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.then(ComposedModifier { m, c -> factory.invoke(m, c, 0) })

    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Source-form materialize. */
fun materializeHere(modifier: Modifier): Modifier = currentComposer.materialize(modifier)

@RequiresOptIn
annotation class ExperimentalComposeUiApi
