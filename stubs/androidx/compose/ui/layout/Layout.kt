/*
 * Stand-in for Jetpack Compose's layout API (androidx.compose.ui.layout): measure policies,
 * scopes and the Layout call. The stand-in measures nothing: a policy names its node, and a
 * Layout emits a node holding its modifier and children.
 */
@file:Suppress("unused", "UNCHECKED_CAST")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints

typealias Measurable = J0.N_2
typealias MeasureScope = J0.S_2
typealias MeasureResult = J0.P_2
typealias Placeable = J0.j0_2
typealias LayoutCoordinates = J0.w_2
typealias ContentScale = J0.l_2
typealias IntrinsicMeasurable = J0.N_2

/** A measure policy in source form; the stand-in keeps it on its node and never calls it. */
fun interface MeasurePolicy : J0.O_2 {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}

interface LayoutModifier : Modifier.Element, J0.E_2

/** Emits a node with [modifier] and [policy] whose children [content] composes. */
fun emitLayout(composer: Composer, modifier: Modifier, policy: J0.O_2?, kind: String?, content: (() -> Unit)?) {
    composer.startReplaceableGroup((kind ?: "Layout").hashCode())
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
    val materialized = composer.materialize(modifier)
    composer.apply<Unit, LayoutNode>(Unit) {
        this.modifier = materialized
        this.measurePolicy = policy
        this.kind = kind
    }
    content?.invoke()
    composer.endNode()
    composer.endReplaceableGroup()
}

fun Layout(content: () -> Unit, modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    emitLayout(currentComposer, modifier, measurePolicy, null, content)

fun Layout(modifier: Modifier = Modifier, measurePolicy: MeasurePolicy) =
    emitLayout(currentComposer, modifier, measurePolicy, null, null)

fun MultiMeasureLayout(modifier: Modifier = Modifier, content: () -> Unit, measurePolicy: MeasurePolicy) =
    emitLayout(currentComposer, modifier, measurePolicy, null, content)

/** Compiled form of MultiMeasureLayout. */
fun MultiMeasureLayout(modifier: Modifier?, content: Function2<Composer, Int, Unit>, measurePolicy: J0.O_2, composer: Composer, changed: Int, defaults: Int = 0) =
    emitLayout(composer, modifier ?: Modifier, measurePolicy, null) { content.invoke(composer, 0) }

/** The materializer of a node's modifier, called with the node's updater. */
fun modifierMaterializerOf(modifier: Modifier): Function3<Z.h1_2, Composer, Int, Unit> = J0.D_2.b(modifier)

/** The stand-in lays out nothing, so these callbacks are never called. */
fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = this
fun Modifier.onSizeChanged(onSizeChanged: (androidx.compose.ui.unit.IntSize) -> Unit): Modifier = this
fun Modifier.onPlaced(onPlaced: (LayoutCoordinates) -> Unit): Modifier = this
fun Modifier.layoutId(layoutId: Any): Modifier = then(LayoutIdElement(layoutId))
fun Modifier.layout(measure: MeasureScope.(Measurable, Constraints) -> MeasureResult): Modifier = this

class LayoutIdElement(val layoutId: Any) : Modifier.Element
