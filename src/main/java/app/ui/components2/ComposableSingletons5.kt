/*
 * Fixed composable slots with sample toolbar content. One slot draws nothing and one draws only
 * text. Two build a ToolbarModel from an IconModel navigation icon and an ActionableTextModel
 * action whose callbacks do nothing. They then call Toolbar or ToolbarContent, passing
 * currentComposer and fixed integers directly.
 */
package app.ui.components2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel
import app.coupon.model.ToolbarModel

internal val toolbarActionSlot: @Composable () -> Unit = {}

private val toolbarTextSlot: @Composable () -> Unit = {
    Text(text = "toolbar content")
}

/**
 * This sample sets both title and subtitle and passes zero for all three float arguments.
 */
private val saveActionSlot: @Composable () -> Unit = {
    val navigationConfig =
        IconModel(
            resourceId = 2131165463,
            onClick = {},
        )
    val saveAction = ActionableTextModel("Save", true, {})
    val model =
        ToolbarModel(
            title = "title",
            subtitle = "subtitle",
            toolbarNavigationIconModel = navigationConfig,
            toolbarAction = saveAction,
        )
    Toolbar(model, 0f, 0f, 0f, currentComposer, 0, 14)
}

/**
 * Here the subtitle is null, and a no-op lambda is passed as ToolbarContent's second argument.
 */
private val titledTestSlot: @Composable () -> Unit = {
    val navigationConfig =
        IconModel(
            resourceId = 2131165463,
            onClick = {},
        )
    val saveAction = ActionableTextModel("test", true, {})
    val model =
        ToolbarModel(
            title = "Title",
            subtitle = null,
            toolbarNavigationIconModel = navigationConfig,
            toolbarAction = saveAction,
        )
    ToolbarContent(model, {}, currentComposer, 0)
}
