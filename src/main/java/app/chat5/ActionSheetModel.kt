/*
 * Immutable ActionSheetState that exposes its constructor values unchanged through the interface
 * properties.
 */
package app.chat5

import app.actions.ActionItem

class ActionSheetModel(
    override val items: List<ActionItem>,
    override val title: String,
    override val primaryAction: () -> Unit,
    override val secondaryAction: () -> Unit,
    override val label: String,
) : ActionSheetState
