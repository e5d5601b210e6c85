/*
 * Stand-in for Jetpack Compose's traversal answer (TraversableNode's TraverseDescendantsAction,
 * androidx.compose.ui.node) under the name a node visitor returns it by.
 */
package node

enum class ReplyBubbleContent {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal,
}
