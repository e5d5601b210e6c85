@file:JvmName("FavouriteListKt")

package app.favourites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width of the action a favourite row reveals. */
val SwipeActionWidth: Dp = 96.dp

/**
 * A row with an action behind it: the action of [actionWidth] is shown beside the content while
 * [revealed] holds (a row that can take the action), and the content stays on top of the row.
 */
@Composable
fun SwipeableItem(
    modifier: Modifier,
    actionWidth: Dp,
    revealed: Boolean,
    action: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Row(modifier = modifier) {
        Box(modifier = Modifier.weight(1f)) { content() }
        if (revealed) action()
    }
}

/**
 * The action behind a favourite row in the compiled form its restart lambda
 * ([FloatContentLambda]) calls: [content] in a box [width] dp wide while [expanded], nothing else.
 */
@Composable
fun AnimatedActionRow(width: Float, expanded: Boolean, content: h0.a_2, composer: Composer, changed: Int) {
    composer.startRestartGroup(1_093_582_217)
    if (expanded) Box(modifier = Modifier.width(width.dp)) { content.invoke(currentComposer, 0) }
    composer.endRestartGroup()?.updateScope(FloatContentLambda(width, expanded, content, changed) as (Composer, Int) -> Unit)
}

/**
 * A favourite row in the compiled form its restart lambda ([ModifierContentLambda]) calls: the
 * leading content, then, [spacing] dp apart, the trailing content while [enabled].
 */
@Composable
fun FavouriteListSection(
    modifier: Modifier,
    spacing: Float,
    enabled: Boolean,
    leadingContent: h0.a_2,
    trailingContent: h0.a_2,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-602_114_530)
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(spacing.dp)) {
        leadingContent.invoke(currentComposer, 0)
        if (enabled) trailingContent.invoke(currentComposer, 0)
    }
    composer.endRestartGroup()?.updateScope(
        ModifierContentLambda(modifier, spacing, enabled, leadingContent, trailingContent, changed) as (Composer, Int) -> Unit
    )
}

/** How far a swipe row is dragged, in dp (0 closed, negative open). */
fun getSize(offset: MutableState<Dp>): Float = offset.value.value

/** Moves a swipe row to [value] dp. */
fun setSize(value: Float, offset: MutableState<Dp>) {
    offset.value = value.dp
}

/** Whether a swipe row is open. */
fun getIsAdded(open: MutableState<Boolean>): Boolean = open.value

/** How far a closed swipe row is dragged before it snaps open: half its action's width. */
@JvmField
val padding: Float = SwipeActionWidth.value / 2
