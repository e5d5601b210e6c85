/*
 * Renders a message banner in Compose. The styled entry point maps a banner type to colors, shape,
 * typography and an optional badge. A thin adapter then bundles those colors into BannerColors.
 * The last layer draws the bordered, filled box. Inside it, a constraint container gets up to
 * three slots: a start icon, the cell text, and a trailing slot that holds either the badge or an
 * end icon. Theme values come from AppTheme and Dimens, and no state is kept between
 * recompositions.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.banner.BANNER_TYPE
import app.ui.banner.banner
import app.coupon.model.BannerColors
import app.coupon.model.BannerModel
import app.coupon.cell.CellModel
import app.ui.modifier.applyBorderIf
import app.theme.AppTheme
import app.theme.Dimens

/**
 * Adapter with no logic of its own. backgroundColor and borderColor are wrapped with the cell
 * colors into one BannerColors. iconSize is passed on as layoutBanner's padding, so it sets the
 * spacing around the icon, text and trailing slot, not just an icon's size. borderColor defaults
 * to transparent, so callers that leave it out get an invisible border.
 */
@Composable
fun showBanner(
    modifier: Modifier,
    model: CellModel,
    badge: (@Composable (Modifier) -> Unit)? = null,
    backgroundColor: Color,
    iconSize: Dp = Dimens.Dimen12,
    rounded: Boolean = false,
    firstColumn: Int,
    secondColumn: Int,
    shape: Shape,
    borderColor: Color = Color.Transparent,
    colors: SimpleCellColors,
    titleFormat: TextStyle,
    subtitleFormat: TextStyle = AppTheme.typography.caption
) {
    layoutBanner(
        modifier = modifier,
        padding = iconSize,
        model = model,
        badge = badge,
        colors = BannerColors(
            cellColors = colors,
            backgroundColor = backgroundColor,
            borderColor = borderColor
        ),
        rounded = rounded,
        firstColumn = firstColumn,
        secondColumn = secondColumn,
        shape = shape,
        titleFormat = titleFormat,
        subTitleFormat = subtitleFormat
    )
}

/**
 * Picks the look from model.banner. Every type except FREE_TRIAL uses the shared localShape and
 * localColors, the caller's titleFormat, no badge and the default Dimen12 spacing. They differ
 * only in background and, for LEARN, in rounded. For example, WARNING and ERROR both get
 * backgroundError, and SUCCESS and HIGHLIGHT both get surface.
 */
@Composable
fun showStyledBanner(
    modifier: Modifier = Modifier,
    model: BannerModel,
    firstColumn: Int = 2,
    secondColumn: Int = 2,
    borderColor: Color? = null,
    enabled: Boolean? = null,
    shape: Shape? = null,
    titleFormat: TextStyle = AppTheme.typography.caption
) {
    val localShape = shape ?: AppTheme.shapes.medium
    // The borderColor argument only reaches these cell colors, in the third and fourth positions.
    // The banner's outer border stays at showBanner's transparent default for every type except
    // FREE_TRIAL.
    val localColors = SimpleCellColors(
        AppTheme.colors.enabled,
        AppTheme.colors.enabled,
        borderColor ?: AppTheme.colors.enabled,
        borderColor ?: AppTheme.colors.enabled
    )

    when (model.banner) {
        BANNER_TYPE.INFO -> showBanner(
            modifier = modifier,
            model = model.cellModel,
            rounded = false,
            backgroundColor = AppTheme.colors.backgroundInfo,
            firstColumn = firstColumn,
            secondColumn = secondColumn,
            shape = localShape,
            titleFormat = titleFormat,
            colors = localColors,
            badge = null
        )
        BANNER_TYPE.ERROR -> showBanner(
            modifier = modifier,
            model = model.cellModel,
            rounded = false,
            backgroundColor = AppTheme.colors.backgroundError,
            firstColumn = firstColumn,
            secondColumn = secondColumn,
            shape = localShape,
            titleFormat = titleFormat,
            colors = localColors,
            badge = null
        )
        BANNER_TYPE.SUCCESS -> showBanner(
            modifier = modifier,
            model = model.cellModel,
            rounded = false,
            backgroundColor = AppTheme.colors.surface,
            firstColumn = firstColumn,
            secondColumn = secondColumn,
            shape = localShape,
            titleFormat = titleFormat,
            colors = localColors,
            badge = null
        )
        BANNER_TYPE.WARNING -> showBanner(
            modifier = modifier,
            model = model.cellModel,
            rounded = false,
            backgroundColor = AppTheme.colors.backgroundError,
            firstColumn = firstColumn,
            secondColumn = secondColumn,
            shape = localShape,
            titleFormat = titleFormat,
            colors = localColors,
            badge = null
        )
        BANNER_TYPE.VERIFY -> showBanner(
            modifier = modifier,
            model = model.cellModel,
            rounded = false,
            backgroundColor = AppTheme.colors.backgroundInfo,
            firstColumn = firstColumn,
            secondColumn = secondColumn,
            shape = localShape,
            titleFormat = titleFormat,
            colors = localColors,
            badge = null
        )
        // Only branch that reads enabled: a null enabled gives rounded = true, so LEARN banners
        // are rounded unless the caller passes false.
        BANNER_TYPE.LEARN -> showBanner(
            modifier = modifier,
            model = model.cellModel,
            rounded = enabled ?: true,
            backgroundColor = AppTheme.colors.primary,
            firstColumn = firstColumn,
            secondColumn = secondColumn,
            shape = localShape,
            titleFormat = titleFormat,
            colors = localColors,
            badge = null
        )
        BANNER_TYPE.HIGHLIGHT -> showBanner(
            modifier = modifier,
            model = model.cellModel,
            rounded = false,
            backgroundColor = AppTheme.colors.surface,
            firstColumn = firstColumn,
            secondColumn = secondColumn,
            shape = localShape,
            titleFormat = titleFormat,
            colors = localColors,
            badge = null
        )
        // FREE_TRIAL ignores localColors and the caller's titleFormat. It builds its own palette
        // colors and draws a backgroundInfo border over the same color at 10% alpha. It also uses
        // h2 titles, widens the spacing to LargeIconSize and fills the trailing slot with the
        // status badge.
        BANNER_TYPE.FREE_TRIAL -> {
            val trialColors = SimpleCellColors(AppTheme.appPalette.primary, AppTheme.appPalette.primary)

            showBanner(
                modifier = modifier,
                model = model.cellModel,
                rounded = false,
                borderColor = AppTheme.colors.backgroundInfo,
                backgroundColor = AppTheme.colors.backgroundInfo.copy(alpha = 0.1f),
                firstColumn = firstColumn,
                secondColumn = secondColumn,
                shape = localShape,
                titleFormat = AppTheme.typography.h2,
                subtitleFormat = AppTheme.typography.caption,
                colors = trialColors,
                iconSize = Dimens.LargeIconSize,
                badge = { badgeModifier -> showStatusBadge(modifier = badgeModifier) }
            )
        }
    }
}

/**
 * Draws the outer box and hands the inner content to ConstraintContainer. The caller's modifier
 * styles only the outer box. The content gets a fresh full-width modifier, so the caller's
 * modifiers are not applied again inside.
 */
@Composable
fun layoutBanner(
    modifier: Modifier,
    padding: Dp,
    model: CellModel,
    badge: (@Composable (Modifier) -> Unit)?,
    colors: BannerColors,
    rounded: Boolean,
    firstColumn: Int,
    secondColumn: Int,
    shape: Shape,
    titleFormat: TextStyle,
    subTitleFormat: TextStyle
) {
    val contentModifier = Modifier
        .fillMaxWidth()
    // Border first, then background, both drawn with the same shape; the test tag lets UI tests
    // find the banner.
    Box (
        modifier = modifier
            .applyBorderIf(1, colors.borderColor, shape)
            .background(colors.backgroundColor, shape)
            .testTag("MessageBanner")
    ) {

        // The icon slot is null when the model has no startIcon, so the container lays out without
        // it. When present, the icon is inset from the start by padding and drawn with no
        // rounding, border or shadow.
        ConstraintContainer(
            modifier = contentModifier,
            icon = if (model.startIcon != null) {
                {
                    Box(
                        modifier = Modifier
                            .padding(start = padding)
                    ) {
                        richIcon(
                            icon = model.startIcon,
                            rounded = false,
                            border = false,
                            shadow = false,
                            colors = colors
                        )
                    }
                }
            } else null,
            text = {
                cellModel(
                    model,
                    padding,
                    colors,
                    rounded,
                    firstColumn,
                    secondColumn,
                    titleFormat,
                    subTitleFormat
                )
            },
            depositview = when {
                (badge != null) ->
                    {
                        {
                            // A badge wins over endIcon: when both exist only the badge is shown,
                            // inset by padding from the top and end. With no badge the slot holds
                            // the end icon footer, and with neither it is null.
                            badge(Modifier.padding(top = padding, end = padding))
                        }
                    }
                else -> model.endIcon?.let { icon ->
                    { PairingFooterContent(padding, icon, colors)(Modifier) }
                }
            },
            padding = padding,
            splitrevel = model.splitLevel
        )
    }
}
