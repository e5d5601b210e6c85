/*
 * Draws a payment-method row: an optional expand icon, an optional start icon, a title/subtitle
 * cell, a selection image and optional error text, plus an action box that slides in from the end.
 * A remembered boolean, flipped by the expand icon, drives animateFloatAsState between 0 and 1.
 * That fraction both widens the action box and shifts the content column left by the same amount,
 * so the two meet edge to edge. A tap anywhere else on the cell calls onExpandableIconClicked, and
 * a tap on the revealed action calls onCellLongClicked.
 */
package app.ui.components2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coupon.cell.CellModel
import app.paymentmethodlist.PaymentMethodItemModel
import app.theme.PassengerTheme
import androidx.compose.runtime.currentComposer
import app.theme.Dimens

/**
 * This is the full width the action reaches when the animation fraction is 1, and both the action
 * box width and the content offset scale it.
 */
val actionWidth = 100.dp

/**
 * A simple cell displaying title/subtitle text and a few icons, with a trailing action
 * that slides in when the expand icon is clicked.
 *
 * @param modifier Modifier for the cell.
 * @param model Model of the cell to display.
 * @param colors Cell colors.
 * @param startIconTint Color matrix values applied to the start icon, or null for no tint.
 * @param position Position handed on to the inner cell.
 * @param expanded Whether the expand icon and the selection icon are shown.
 * @param onExpandableIconClicked Called when the cell is clicked.
 * @param onCellLongClicked Called when the revealed action is clicked.
 */
@Composable
fun SimpleCellContent(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
    colors: SimpleCellColors = cellColors(),
    startIconTint: FloatArray? = null,
    position: Int = 1,
    expanded: Boolean = false,
    onExpandableIconClicked: () -> Unit,
    onCellLongClicked: () -> Unit,
) {
    // Kept across recompositions and local to this cell; only the expand icon's click flips it,
    // and nothing here resets it, not even when expanded turns false.
    val isActionVisibleState: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Animates toward 1 while the action is shown and toward 0 while hidden; at 0.5 the action box
    // is 50.dp wide and the content sits 50.dp to the left.
    val animatorState: State<Float> =
        animateFloatAsState(if (isActionVisibleState.value) 1.0f else 0.0f)
    // IntrinsicSize.Min height lets the action box's fillMaxHeight follow the content column's
    // height instead of growing to the available space.
    Box(
        modifier =
            modifier
                .clickable { onExpandableIconClicked.invoke() }
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
    ) {
        // This box and the offset below are both gated on the state, so revealing animates from 0
        // to 100.dp, while hiding removes both at once without waiting for the fraction to fall
        // back to 0.
        if (isActionVisibleState.value) {
            // Its own clickable sits inside the parent's, so a tap on the action calls
            // onCellLongClicked rather than the cell-wide handler.
            Box(
                modifier =
                    Modifier
                        .clickable { onCellLongClicked.invoke() }
                        .align(Alignment.CenterEnd)
                        .fillMaxHeight()
                        .width(actionWidth * animatorState.value)
                        .background(PassengerTheme.colors.backgroundError, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // A single line of centred white text from a string resource, padded on every
                // side.
                Text(
                    text = stringResource(2131951967),
                    modifier = Modifier.padding(Dimens.Dimen12),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        }

        // The content slides left by the revealed width of the action
        Column(
            modifier =
                Modifier
                    .offset(
                        x =
                            if (isActionVisibleState.value) {
                                -actionWidth * animatorState.value
                            } else {
                                0.dp
                            },
                    )
                    .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val cellModel = model.cellModel
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimens.Dimen12),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // endIcon only serves as a condition for showing the expand icon; endIcon
                    // itself is never drawn here.
                    val endIcon = cellModel.endIcon

                    if (expanded && endIcon != null) {
                        Image(
                            painter = painterResource(2131165503),
                            contentDescription = null,
                            modifier =
                                Modifier.clickable {
                                    // This inner clickable takes the tap, so tapping the expand
                                    // icon toggles the reveal without calling the cell-wide
                                    // onExpandableIconClicked.
                                    isActionVisibleState.value = !isActionVisibleState.value
                                },
                        )
                        Spacer(modifier = Modifier.width(Dimens.Dimen6))
                    }

                    val startIcon = cellModel.startIcon

                    // A fixed width of Dimen48 with FillWidth scaling keeps the icon's aspect
                    // ratio; when startIconTint is given, its values build a ColorMatrix filter,
                    // otherwise the image is drawn untinted.
                    if (startIcon != null) {
                        Image(
                            painter = painterResource(startIcon.resourceId),
                            contentDescription = null,
                            modifier = Modifier.width(Dimens.Dimen48),
                            contentScale = ContentScale.FillWidth,
                            colorFilter = startIconTint?.let { ColorFilter.colorMatrix(ColorMatrix(it)) },
                        )
                    }
                }

                Spacer(modifier = Modifier.width(Dimens.Dimen6))

                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = Dimens.Dimen6),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Only title and subtitle are copied into a fresh CellModel, so the icons and
                    // error of the original model are not passed to SimpleCell, while the given
                    // colors pass through unchanged.
                    SimpleCell(
                        cellModel =
                            CellModel(
                                title = cellModel.title,
                                subtitle = cellModel.subtitle,
                            ),
                        cellColors = colors,
                    )
                    // When expanded, one of two images is shown depending on isSelected; when
                    // collapsed, the selected-case image appears only if selected, and nothing
                    // appears otherwise.
                    if (expanded) {
                        Image(
                            painter =
                                painterResource(
                                    if (!model.isSelected) {
                                        2131165518
                                    } else {
                                        2131165500
                                    },
                                ),
                            contentDescription = null,
                            modifier = Modifier.padding(end = Dimens.Dimen24Sixth),
                        )
                    } else if (model.isSelected) {
                        Image(
                            painter = painterResource(2131165500),
                            contentDescription = null,
                            modifier = Modifier.padding(end = Dimens.Dimen24Sixth),
                        )
                    }
                }
            }

            // Error text goes below the row, after a Dimen6 spacer, and only when the cell model
            // carries an error.
            val error = cellModel.error
            if (error != null) {
                Spacer(modifier = Modifier.height(Dimens.Dimen6))
                ErrorText(0, 1, currentComposer, Modifier, error)
            }
        }
    }
}
