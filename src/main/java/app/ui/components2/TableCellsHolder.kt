/*
 * Exposes the table cells under the names and parameter lists their callers use, and each one
 * delegates to the package's top-level cell composable. The two restart-group variants forward
 * every argument to the source-form cell. They then register a restart lambda built from the same
 * arguments, so a recomposition reruns the variant and not only the inner call. TableCell keeps
 * its slot lambdas in their three-argument form for the restart lambda and adapts them only for
 * the inner call.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.coupon.cell.CellModel
import app.coupon.cell.IconModel

/** The table cells under the name and parameter names their row composables call them by. */
object TableCells {
    /**
     * Renames the colour parameter: callers pass colors, while the top-level cell takes
     * cellColors. If colors is left out, it comes from cellColors().
     */
    @Composable
    fun SimpleCell(modifier: Modifier = Modifier, cellModel: CellModel, colors: SimpleCellColors = cellColors()) =
        app.ui.components2.SimpleCell(modifier = modifier, cellModel = cellModel, cellColors = colors)

    /** The simple cell in compiled form, as its restart lambda (LargeParamsContent) calls it: the source-form cell with every parameter. */
    @JvmStatic
    @JvmName("SimpleCell")
    fun SimpleCell(
        modifier: Modifier, cellModel: CellModel, colors: SimpleCellColors, verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal?, textAlign: TextAlign?, reversed: Boolean, reversedStyles: Boolean,
        titleMaxLines: Int, subtitleMaxLines: Int, titleStyle: TextStyle, subtitleStyle: TextStyle,
        subtitleDecoration: TextDecoration?, semanticsDescription: String?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // Opens this cell's restart group, which the endRestartGroup call below must close so that
        // the group stays balanced.
        composer.startRestartGroup(-1_203_917_466)
        app.ui.components2.SimpleCell(
            modifier, cellModel, colors, verticalArrangement, horizontalAlignment, textAlign, reversed, reversedStyles,
            titleMaxLines, subtitleMaxLines, titleStyle, subtitleStyle, subtitleDecoration, semanticsDescription
        )
        // A null scope means nothing needs to restart this group. Otherwise the lambda carries all
        // fourteen cell arguments, both change masks and the default mask.
        composer.endRestartGroup()?.updateScope(
            LargeParamsContent(
                modifier, cellModel, colors, verticalArrangement, horizontalAlignment, textAlign, reversed, reversedStyles,
                titleMaxLines, subtitleMaxLines, titleStyle, subtitleStyle, subtitleDecoration, semanticsDescription,
                changed, changed1, defaults
            ) as (Composer, Int) -> Unit
        )
    }

    @Composable
    fun IconCell(modifier: Modifier, icon: IconModel?, iconTint: Color) =
        app.ui.components2.IconCell(modifier, icon, iconTint)

    /** The table cell in compiled form, as its restart lambda (ThreeSlotContent) calls it: the source-form cell with each slot composed here. */
    @JvmStatic
    fun TableCell(
        modifier: Modifier, startContent: ((Modifier, Composer, Int) -> Unit)?, middleContent: ((Modifier, Composer, Int) -> Unit)?,
        endContent: ((Modifier, Composer, Int) -> Unit)?, verticalPadding: Float, bottomPadding: Dp?, onClick: (() -> Unit)?,
        onLongClick: (() -> Unit)?, stretchHeight: Boolean, composer: Composer, changed: Int, defaults: Int
    ) {
        composer.startRestartGroup(-1_203_917_465)
        // Each slot is adapted to the modifier-only form the cell expects by calling it with this
        // composer and a change mask of 0, and a null slot stays null. The float padding becomes
        // dp with the same number, so 12f gives 12.dp.
        app.ui.components2.TableCell(
            modifier,
            startContent?.let { slot -> { slotModifier: Modifier -> slot(slotModifier, composer, 0) } },
            middleContent?.let { slot -> { slotModifier: Modifier -> slot(slotModifier, composer, 0) } },
            endContent?.let { slot -> { slotModifier: Modifier -> slot(slotModifier, composer, 0) } },
            verticalPadding.dp, bottomPadding, onClick, onLongClick, stretchHeight
        )
        // The restart lambda gets the original three-argument slots and the float padding, so a
        // restart adapts and converts them again.
        composer.endRestartGroup()?.updateScope(
            ThreeSlotContent(
                modifier, startContent, middleContent, endContent, verticalPadding, bottomPadding, onClick, onLongClick, stretchHeight,
                changed, defaults
            ) as (Composer, Int) -> Unit
        )
    }
}

/** A model's icon in the given tint, as the banner's trailing slot calls it: an icon cell. */
@Composable
fun Icon(modifier: Modifier = Modifier, iconModel: IconModel, tintColor: Color) = IconCell(modifier, iconModel, tintColor)
