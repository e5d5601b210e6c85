/*
 * Provides small Compose building blocks for chips, counts, media and circular containers.
 * AnimatedLiveDataVisibility observes a LiveData of ChipModel and fades an ItemCard in and out,
 * and ItemCard wraps ChipContent in a ChipSurface that receives the chip's onClick. RenderMedia
 * picks a renderer by ImageModel subtype, while ContentColumn and CountWithLabel lay out centred
 * columns. The JvmName exposes these functions to Java as WidgetsKt.
 */
@file:JvmName("WidgetsKt")

package app.ui.components2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import coil3.compose.AsyncImage
import coil3.compose.AsyncImagePainter
import app.coupon.model.ChipModel
import app.coupon.model.DrawableResourceImageModel
import app.coupon.model.ImageModel
import app.coupon.model.UrlImageModel
import app.theme.PassengerTheme
import theme.circleSize
import theme.paddingDefault
import theme.toTextStyle

/**
 * The enter flag is only passed through to ChipContent; the animation itself always uses fadeIn
 * and fadeOut.
 */
@Composable
fun AnimatedLiveDataVisibility(
    liveData: LiveData<ChipModel>,
    shape: Shape = CircleShape,
    enter: Boolean = true,
    clip: Boolean = false,
    highlighted: Boolean,
    elevation: Dp = 0.dp,
    shadowColor: Color = PassengerTheme.passengerColor.cardBackground
) {
    // The state is null whenever the LiveData holds no chip, and that null drives the hide
    // animation.
    val chipModelState = liveData.observeAsState()
    var chipLastState by remember { mutableStateOf<ChipModel?>(null) }
    // Keeps the last non-null chip so the content can still be drawn while it hides
    if (chipModelState.value != null) {
        chipLastState = chipModelState.value
    }
    // Example: chip A is shown and then the LiveData emits null, so visible turns false and the
    // fade-out still draws A from chipLastState.
    AnimatedVisibility(
        visible = chipModelState.value != null,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        (chipModelState.value ?: chipLastState)?.let {
            // Arguments are positional and their order differs between ItemCard and ChipContent,
            // so reordering parameters here changes what ChipContent receives.
            ItemCard(it, shape, enter, clip, highlighted, elevation, shadowColor)
        }
    }
}

@Composable
fun ItemCard(
    chipModel: ChipModel,
    shape: Shape,
    enter: Boolean,
    clip: Boolean,
    highlighted: Boolean,
    elevation: Dp,
    shadowColor: Color
) {
    // The shadowColor parameter becomes the surface color, and the outer padding sits outside the
    // surface.
    ChipSurface(
        modifier = Modifier.padding(paddingDefault),
        color = shadowColor,
        onClick = chipModel.onClick
    ) {
        ChipContent(chipModel, highlighted, clip, shape, elevation, enter)
    }
}

/**
 * Stacks a count above an uppercased string-resource label, centred horizontally, with both texts
 * in the same scheme color.
 */
@Composable
fun CountWithLabel(
    count: Int
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = count.toString(),
            color = MaterialTheme.colorScheme.e(),
            style = PassengerTheme.typography.headline.large.toTextStyle()
        )
        Text(
            text = stringResource(2131951987).uppercase(),
            color = MaterialTheme.colorScheme.e(),
            style = PassengerTheme.typography.caption.toTextStyle()
        )
    }
}

/**
 * Only the drawable branch applies padding and tint; URL images get the modifier as it is, so
 * padding and tint are ignored for them.
 */
@Composable
fun RenderMedia(
    modifier: Modifier = Modifier,
    imageModel: ImageModel,
    tint: Color? = null,
    padding: Dp,
) {
    // Any ImageModel that is neither a URL nor a drawable resource renders nothing.
    when (imageModel) {
        is UrlImageModel -> AsyncImage(
            model = imageModel.url,
            contentDescription = imageModel.contentDescription,
            modifier = modifier,
            onError = remember(imageModel) { { _: AsyncImagePainter.State.Error -> } }
        )

        is DrawableResourceImageModel -> Image(
            painter = painterResource(imageModel.resId),
            contentDescription = imageModel.contentDescription,
            modifier = modifier.padding(padding),
            contentScale = ContentScale.Fit,
            colorFilter = tint?.let { ColorFilter.tint(it) }
        )

        else -> {}
    }
}

/**
 * Draws a fixed-size circle and centres the content inside it.
 */
@Composable
fun ContentColumn(
    modifier: Modifier = Modifier,
    size: Dp = circleSize,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first, so any padding it carries sits outside the circle, and
    // the size applies to the circular background.
    Column(
        modifier = modifier
            .background(color = MaterialTheme.colorScheme.h(), shape = CircleShape)
            .size(size),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}
