/*
 * Read-only view of an action sheet's items, two texts and two callbacks.
 */
package app.chat5

import app.actions.ActionItem

interface ActionSheetState {
    val items: List<ActionItem>
    val title: String
    val label: String
    val primaryAction: () -> Unit
    val secondaryAction: () -> Unit
}
