/*
 * Stand-ins for Jetpack Compose's semantics receiver and setters (androidx.compose.ui.semantics)
 * under the names some files use: SemanticsScope is the receiver of a semantics block,
 * SemanticsSetter sets its properties.
 */
package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties

interface SemanticsScope : S0.C_2

object SemanticsSetter {
    /** The delegated properties of the semantics file (none are delegated in the stand-in). */
    @JvmField val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = emptyArray()
    @JvmStatic fun setContentDescription(scope: S0.C_2, value: String) = scope.set(SemanticsProperties.ContentDescription, value)
    @JvmStatic fun setTestTag(scope: S0.C_2, value: String) = scope.set(SemanticsProperties.TestTag, value)
    @JvmStatic fun setLabel(scope: S0.C_2, value: String) = scope.set(SemanticsProperties.ContentDescription, value)
    @JvmStatic fun setRole(scope: S0.C_2, value: Int) = scope.set(SemanticsProperties.Role, Role(value))
    @JvmStatic fun setAction(scope: S0.C_2, action: () -> Any?) = scope.set(SemanticsProperties.OnClick) { action(); true }
    /** A node's id, as its test tag. */
    @JvmStatic fun set(scope: S0.C_2, id: String) = setTestTag(scope, id)
}

/** Stand-in for the semantics keys the files set under this name: ClearAction marks a node's clear action. */
object SemanticsKeys {
    @JvmField val ClearAction = ComposableUtils.unitKey
}

/** Marks a node with a key of no value (FormFieldSelector's semantics block); which mark it is no file tells. */
object SemanticsMarkers {
    @JvmField val Marked = TextFieldComposables("Marked")
    @JvmStatic fun mark(scope: S0.C_2) = scope.set(Marked, Unit)
}

/** A semantics key of no value under the name some files use (a SemanticsPropertyKey of Unit). */
class TextFieldComposables(name: String) : androidx.compose.ui.semantics.SemanticsPropertyKey<Unit>(name)

/** Holds the clear-action key under the name ClearSemanticsLambda reads (the same key as SemanticsKeys.ClearAction). */
object ComposableUtils {
    @JvmField val unitKey = TextFieldComposables("ClearAction")
}
