/*
 * Stand-in for Jetpack Compose's traversable modifier node (androidx.compose.ui.node) under the
 * name a node visitor calls it by: whether the node is active and whether it overrides what its
 * descendants set.
 */
package node

interface TargetNode {
    val isActive: Boolean
    val overridesDescendants: Boolean
}
