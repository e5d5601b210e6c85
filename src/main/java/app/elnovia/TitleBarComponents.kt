/*
 * Builds a title bar in Compose: a leading slot, a title line, a fare line with one bolded
 * substring, an optional slot below them and an optional action button. TitleBarWithHighlight
 * turns a FareDisplay into styled text and passes it through TitleBarLayoutWithDefaults to
 * TitleBarLayout, which does the ConstraintLayout placement. The defaults layer turns a missing
 * leading slot into an empty one and always supplies a trailing slot, so callers of
 * TitleBarWithHighlight get a rotating circular indicator unless they pass their own.
 * SpinningIndicator draws that indicator by rotating content inside CenteredBox.
 */
package app.elnovia

import app.ui.components2.ActionableTextButton
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.currentComposer
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.core.FareDisplay
import app.coupon.cell.ActionableTextModel
import app.theme.Dimens
import app.theme.LocalAppColors

/** TITLE BAR COMPONENTS **/

@Composable
fun TitleBarLayout(
    titleText: String,
    titleHighlightText: AnnotatedString,
    actionableText: ActionableTextModel?,
    actionableTopMargin: Dp,
    leadingEdgeContent: @Composable () -> Unit,
    trailingContent: (@Composable () -> Unit)?,
    onActionClicked: (() -> Unit)?,
) {
    // Background comes before padding, so the rounded top-corner fill covers the padded area. The
    // bottom padding is actionableTopMargin whether or not an action is shown.
    ConstraintLayout(
        modifier =
            Modifier
                .background(
                    color = LocalAppColors.current.titleBarBackground,
                    shape =
                        RoundedCornerShape(
                            topStart = Dimens.cornerRadius,
                            topEnd = Dimens.cornerRadius,
                        ),
                )
                .padding(
                    top = Dimens.spacing,
                    bottom = actionableTopMargin,
                ).fillMaxWidth()
                .wrapContentHeight(),
    ) {
        // Every ref is created even when the trailing or action child is left out, so each
        // constraint block can name any of them.
        val (
            startRef,
            middleRef,
            endRef,
            trailingRef,
            actionableRef,
        ) =
            createRefs()

        // The leading slot's top is tied to the title and its bottom to the fare line, so it is
        // centred vertically across both lines.
        Box(
            modifier =
                Modifier.constrainAs(
                    ref = startRef,
                    constrainBlock = {
                        start.linkTo(
                            anchor = parent.start,
                        )
                        top.linkTo(
                            anchor = middleRef.top,
                        )
                        bottom.linkTo(
                            anchor = endRef.bottom,
                        )
                    },
                ),
        ) {
            leadingEdgeContent()
        }

        // fillToConstraints lets the title take the width between the leading slot plus spacing
        // and the parent's end, so long titles wrap instead of overlapping.
        Text(
            text = titleText,
            modifier =
                Modifier.constrainAs(
                    ref = middleRef,
                    constrainBlock = {
                        top.linkTo(
                            anchor = parent.top,
                        )
                        start.linkTo(
                            anchor = startRef.end,
                            margin = Dimens.spacing,
                        )
                        end.linkTo(
                            anchor = parent.end,
                        )
                        width = Dimension.fillToConstraints
                    },
                ),
        )

        // Starting at middleRef.start lines the fare text up under the title rather than under the
        // leading slot.
        Text(
            text = titleHighlightText,
            modifier =
                Modifier.constrainAs(
                    ref = endRef,
                    constrainBlock = {
                        top.linkTo(
                            anchor = middleRef.bottom,
                        )
                        start.linkTo(
                            anchor = middleRef.start,
                        )
                        end.linkTo(
                            anchor = parent.end,
                        )
                        width = Dimension.fillToConstraints
                    },
                ),
        )

        // A null trailing slot adds no child at all, so nothing takes space under the fare line.
        if (trailingContent != null) {
            // Tying both start and end to the parent centres this slot horizontally beneath the
            // fare line.
            Box(
                modifier =
                    Modifier.constrainAs(
                        ref = trailingRef,
                        constrainBlock = {
                            top.linkTo(
                                anchor = endRef.bottom,
                            )
                            start.linkTo(
                                anchor = parent.start,
                            )
                            end.linkTo(
                                anchor = parent.end,
                            )
                        },
                    ),
            ) {
                trailingContent()
            }
        }

        // The bar's action, when it has one, sits under the highlight line at the title's edge; a
        // click runs the action's own handler, then the bar's.
        if (actionableText != null) {
            // The action is placed at actionableTopMargin below the fare line, and the same value
            // also pads the bar's bottom.
            ActionableTextButton(
                Modifier.constrainAs(ref = actionableRef, constrainBlock = {
                    top.linkTo(anchor = endRef.bottom, margin = actionableTopMargin)
                    start.linkTo(anchor = middleRef.start)
                }),
                actionableText.copy(onClick = { actionableText.onClick(); onActionClicked?.invoke() }),
                0L, TextStyle.Default, false, currentComposer, 0, 16,
            )
        }
    }
}

/**
 * Fills in TitleBarLayout's slots with fixed choices: leading content may be omitted, but trailing
 * content is required, so TitleBarLayout's null-trailing branch is never taken from here.
 */
@Composable
fun TitleBarLayoutWithDefaults(
    titleText: String,
    titleHighlightText: AnnotatedString,
    actionableText: ActionableTextModel?,
    actionableTopMargin: Dp,
    leadingEdgeContent: (@Composable () -> Unit)? = null,
    trailingContent: @Composable () -> Unit,
    onActionClicked: (() -> Unit)? = null,
) {
    // A missing leading slot becomes a lambda that draws nothing, so the leading Box is still laid
    // out and still anchors the title's start.
    TitleBarLayout(
        titleText = titleText,
        titleHighlightText = titleHighlightText,
        actionableText = actionableText,
        actionableTopMargin = actionableTopMargin,
        leadingEdgeContent = { leadingEdgeContent?.invoke() },
        trailingContent = trailingContent,
        onActionClicked = onActionClicked,
    )
}

/**
 * Entry point for a fare title bar. Unless the caller passes other trailing content, the spinning
 * indicator is shown under the fare line.
 */
@Composable
fun TitleBarWithHighlight(
    titleText: String,
    fareDisplay: FareDisplay = FareDisplay(),
    actionableTopMargin: Dp = Dimens.spacing,
    actionableText: ActionableTextModel? = null,
    onActionClicked: (() -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: @Composable () -> Unit = { SpinningIndicator() },
) {
    // Only the first occurrence of the highlight is found. For example, text "Fare 12 of 12" with
    // highlight "12" gives index 5, so only the first "12" is bolded.
    val highlightIndex = fareDisplay.text.indexOf(fareDisplay.highlight)
    // The full fare text is always shown; at most one bold span is laid over it.
    val titleHighlightText =
        AnnotatedString(
            text = fareDisplay.text,
            spanStyles =
                if (highlightIndex < 0) {
                    // indexOf returns -1 when the highlight isn't in the text, so the text is
                    // shown with no bold.
                    emptyList()
                } else {
                    // For text "Total 12.50" and highlight "12.50", the index is 6 and the end is
                    // 6 + 5 = 11, which equals the text length, so the bold span runs to the end.
                    listOf(
                        AnnotatedString.Range(
                            item = SpanStyle(fontWeight = FontWeight.Bold),
                            start = highlightIndex,
                            // The highlighted span never runs past the end of the text.
                            end = (fareDisplay.highlight.length + highlightIndex).coerceAtMost(fareDisplay.text.length),
                        ),
                    )
                },
        )

    // The leading content stays nullable here and is resolved one level down.
    TitleBarLayoutWithDefaults(
        titleText = titleText,
        titleHighlightText = titleHighlightText,
        actionableText = actionableText,
        actionableTopMargin = actionableTopMargin,
        leadingEdgeContent = leadingContent,
        trailingContent = trailingContent,
        onActionClicked = onActionClicked,
    )
}

/**
 * Draws a fixed-size circle of indicatorSize and hands its content a modifier that centres it.
 * Content that ignores that modifier lands at the top-start corner.
 */
@Composable
fun CenteredBox(
    content: @Composable (Modifier) -> Unit,
) {
    // Clipping before the background makes the fill circular instead of square.
    Box(
        modifier =
            Modifier
                .width(Dimens.indicatorSize)
                .height(Dimens.indicatorSize)
                .clip(CircleShape)
                .background(LocalAppColors.current.indicatorBackground),
    ) {
        // Modifier.align is only available inside BoxScope, so it is built here and passed in
        // rather than applied by the caller.
        content(Modifier.align(Alignment.Center))
    }
}

/**
 * Rotates the centred content one full turn every 3000 ms at a constant speed, which is 120
 * degrees per second.
 */
@Composable
fun SpinningIndicator() {
    // The transition is remembered, so recomposition doesn't restart the rotation from zero.
    val infiniteTransition = rememberInfiniteTransition()
    // With linear easing and the default restart mode, the angle climbs steadily from 0 to 360 and
    // then jumps back to 0, which looks the same as 0 degrees, so the turn appears seamless.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec =
            infiniteRepeatable(
                animation =
                    tween(
                        durationMillis = 3000,
                        easing = LinearEasing,
                    ),
            ),
    )

    // Reading the angle inside the graphicsLayer block means each frame updates only the layer's
    // rotation rather than recomposing the content.
    CenteredBox(
        content = { modifier ->
            Box(
                modifier = modifier.graphicsLayer { rotationZ = angle },
            )
        },
    )
}
