/*
 * Compose building blocks for table-like rows: a header row of one or two uppercased captions, a
 * generic row with optional start, middle and end slots, an icon box, and a title and subtitle
 * column that can bold part of its title. TableCell only arranges whatever slot lambdas it is
 * given, handing each one a Modifier that carries a test tag, and the middle slot also gets the
 * row's leftover width. IconCell and SimpleCell take a Modifier, so they can be placed in those
 * slots. SimpleCell gets its default colors from cellColors, which reads them from the theme
 * during composition.
 */
package app.ui.components2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.booking.AppLogger
import app.coupon.cell.HeaderCellModel
import app.coupon.cell.IconModel
import app.coupon.cell.CellModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import java.util.Locale

/**
 * The first caption is always shown and the second only when column2 is non-null. SpaceBetween
 * pushes the second caption to the far end of the row. Uppercasing with Locale.ROOT keeps the text
 * the same whatever the device locale is.
 */
@Composable
fun HeaderCell(
    model: HeaderCellModel,
    color: Color,
    horizontalPadding: Dp = Dimens.Dimen24Sixth,
    verticalPadding: Dp = Dimens.Dimen12,

    ) {
    Row(
        modifier = Modifier
            .testTag("headerCell")
            .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = model.column1.uppercase(Locale.ROOT),
            modifier = Modifier.testTag("headerCellText1"),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TypographyPresets.defaultTypography.caption1
        )
        model.column2?.let { secondCol ->
            Text(
                text = secondCol.uppercase(Locale.ROOT),
                modifier = Modifier.testTag("headerCellText2"),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyPresets.defaultTypography.caption1
            )
        }
    }
}

/**
 * Modifiers apply in this order: size, then click, then top and bottom padding, then the caller's
 * modifier. Because the click comes before the padding, the padded area is clickable too. The
 * caller's modifier sits inside that padding.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TableCell(
    modifier: Modifier = Modifier,
    startContent: (@Composable (Modifier) -> Unit)? = null,
    middleContent: (@Composable (Modifier) -> Unit)?,
    endContent: (@Composable (Modifier) -> Unit)? = null,
    verticalPadding: Dp = Dimens.Dimen12,
    bottomPadding: Dp? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    stretchHeight: Boolean = false
) {
    // stretchHeight picks fillMaxHeight instead of fillMaxWidth, never both. A stretched row
    // therefore does not fill the width by itself.
    Row(
        modifier = (
            if (stretchHeight) {
                Modifier.fillMaxHeight()
            } else {
                Modifier.fillMaxWidth()
            }
            )
            .then(
                if (onClick != null) {
                    // A long press is only detected when onClick is also set. With onLongClick
                    // alone, the row does not react at all.
                    Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
                } else {
                    Modifier
                }
            )
            .padding(
                top = verticalPadding,
                bottom = bottomPadding ?: verticalPadding
            )
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        startContent?.let {
            it(Modifier.testTag("cellStartContent"))
        }
        // weight comes from RowScope. It gives the middle slot all the width left after the start
        // and end slots are measured, which pushes the end slot to the far edge.
        middleContent?.let {
            it(
                Modifier
                    .weight(1f)
                    .testTag("cellMiddleContent")
            )
        }
        endContent?.let {
            it(Modifier.testTag("cellEndContent"))
        }
    }
}

@Composable
fun IconCell(modifier: Modifier, icon: IconModel?, color: Color) {
    // A null icon model draws nothing and takes up no space.
    icon?.let {
        // The clickable modifier is always attached but is disabled when the model has no handler.
        // The remembered empty lambda keeps the same instance across recompositions.
        Box(
            modifier = modifier.clickable(
                enabled = it.onClick != null,
                role = Role.Button,
                onClick = it.onClick ?: remember { {} }
            ),
            contentAlignment = Alignment.Center
        ) {
            val painter = painterResource(id = it.resourceId)
            // The size falls back to Dimen32 when the model gives none. The caller's color is used
            // as the tint.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .semantics { this.contentDescription = "" }
                    .size(size = icon.size ?: Dimens.Dimen32),
                tint = color
            )
        }
    }
}

@Composable
fun SimpleCell(
    modifier: Modifier = Modifier,
    cellModel: CellModel,
    cellColors: SimpleCellColors = cellColors(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal? = Alignment.Start,
    textAlign: TextAlign? = TextAlign.Start,
    reversed: Boolean = false,
    reversedStyles: Boolean = false,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 1,
    titleStyle: TextStyle = TypographyPresets.boldTypography.body1,
    subtitleStyle: TextStyle = TypographyPresets.defaultTypography.body1,
    subtitleDecoration: TextDecoration? = null,
    semanticsDescription: String? = null
) {
    // This builds the title text. With formattedTitle, displayValue is shown instead of title, and
    // the matched part is bolded. For example, with displayValue "Gate 12 open" and substring
    // "12", indexOf returns 5 and the bold span runs from 5 to 7. An empty substring matches at 0
    // and gives a zero-length span. With no formattedTitle, the plain title is used, or empty text
    // if title is null.
    val boldSubstring = cellModel.formattedTitle?.let {
        val substring = it.textToFormatWithinDisplayValue
        val displayValue = it.displayValue
        val startIndex = displayValue.indexOf(
            string = substring,
            startIndex = 0,
            ignoreCase = false
        )
        if (startIndex < 0) {
            AppLogger.w(
                "SimpleCellText",
                "Formatted title not found in display value"
            )
            // Fall back to the plain title when the part to format is missing
            return@let AnnotatedString(text = cellModel.title ?: "", spanStyles = emptyList())
        }
        // The end index is kept within displayValue so the span range never goes past the text.
        val endIndex = minOf(
            startIndex + it.textToFormatWithinDisplayValue.length,
            displayValue.length
        )
        AnnotatedString(
            text = displayValue,
            spanStyles = listOf(
                AnnotatedString.Range(
                    item = SpanStyle(fontWeight = FontWeight.Bold),
                    start = startIndex,
                    end = endIndex
                )
            )
        )
    } ?: AnnotatedString(text = cellModel.title ?: "", spanStyles = emptyList())

    // reversed swaps only the colors. reversedStyles swaps only the text styles, so the two flags
    // can be combined in any way.
    val (finalTitleColor, finalSubtitleColor) =
        if (reversed) {
            cellColors.subtitleColor to cellColors.titleColor
        } else {
            cellColors.titleColor to cellColors.subtitleColor
        }
    val (finalTitleStyle, finalSubtitleStyle) =
        if (reversedStyles) {
            subtitleStyle to titleStyle
        } else {
            titleStyle to subtitleStyle
        }

    // Descendants are merged into one accessibility node only when a description is given. That
    // node is then announced with semanticsDescription instead of each text.
    Column(
        modifier = modifier
            .then(
                Modifier.semantics(mergeDescendants = semanticsDescription != null) {
                    semanticsDescription?.let { contentDescription = it }
                }
            ),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment ?: Alignment.Start
    ) {
        Text(
            text = boldSubstring,
            modifier = Modifier.testTag("cellTitle"),
            color = finalTitleColor,
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = titleMaxLines,
            style = finalTitleStyle
        )
        // The subtitle and its 2dp gap above it appear only when the model has a subtitle.
        cellModel.subtitle?.let { subtitle ->

            Spacer(
                modifier = Modifier.height(
                    2.dp
                )
            )
            Text(
                text = subtitle,
                modifier = Modifier.testTag("cellSubtitle"),
                color = finalSubtitleColor,
                textDecoration = subtitleDecoration,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = subtitleMaxLines,
                style = finalSubtitleStyle
            )
        }
    }
}

@Composable
fun cellColors() = SimpleCellColors(
    titleColor = PassengerTheme.shapeDefault.current.secondary,
    subtitleColor = PassengerTheme.shapeDefault.current.surface
)
