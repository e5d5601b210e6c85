/*
 * Builds the Compose UI for the rating screen. RatingScreen turns the LiveData streams of
 * RatingViewModel into state and passes plain values to RatingContent, which shows a loading box,
 * the rating section or nothing. RatingSection stacks these in one scrolling column: a title with
 * the message, the dot slider, the optional quality buttons, a summary with a comment input, and a
 * primary button. The composables keep no state of their own apart from the scroll position.
 * Quality clicks go back through callbacks in the models, so a new selection only appears once the
 * view model publishes new models.
 */
package rating

import app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.RatingBarModel
import app.coupon.model.RatingFeedbackModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.ui.components2.InputField
import app.ui.components2.PrimaryButton
import app.ui.components2.DotRow
import androidx.compose.runtime.currentComposer
import app.ui.components2.LoadingBox
import app.ui.components2.SecondaryButton
import spacing.Gap
import java.util.Locale

/**
 * Stateless holder for the composables, so callers reach them as RatingComponents.X with no
 * instance to manage.
 */
internal object RatingComponents {
    // ================== RATING FEEDBACK ==================

    @Composable
    fun RatingItems(items: List<RatingFeedbackModel>, modifier: Modifier) {

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading depends on the list being non-empty, so an empty list draws an empty
            // column with no heading and no buttons.
            if (items.isNotEmpty()) {
                // ================= SECTION HEADING =================
                Text(
                    text = stringResource(id = R.string.qualities),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.Dimen4, bottom = Dimens.Dimen12),
                    color = PassengerTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    style = TypographyPresets.defaultTypography.subHead
                )
            }

            // ================= FEEDBACK LIST =================
            items.forEachIndexed { index, feedback ->

                val topSpacing = if (index > 0) Dimens.Dimen12 else 0.dp

                // A selected item uses secondary both as its fill and as its border (see below),
                // so only unselected items show the outline colour.
                val backgroundColor = if (feedback.isSelected) {
                    PassengerTheme.colors.secondary
                } else {
                    Color(MaterialTheme.colors.j())
                }

                val isSelected = feedback.isSelected

                // The colours swap on selection: a selected item's text takes the same j() colour
                // that an unselected item uses as its fill.
                val textColor = if (isSelected) {
                    Color(MaterialTheme.colors.j())
                } else {
                    Color(MaterialTheme.colors.g())
                }

                val borderColor = if (isSelected) {
                    PassengerTheme.colors.secondary
                } else {
                    PassengerTheme.colors.outline
                }

                // The label is lowercased and then only its first character is uppercased, so
                // "GOOD DRIVER" becomes "Good driver" and an empty value stays empty. Locale.ROOT
                // keeps the lowercasing the same on every device locale. The click lambda below is
                // remembered per feedback object, so it is rebuilt only when that model changes.
                // It passes the item's id, and it does nothing when the callback is null.
                val labelText = feedback.value
                    .lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercaseChar() }

                // ================= FEEDBACK ITEM =================
                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = topSpacing),
                    model = PrimaryButtonModel(
                        title = labelText,
                        onClick = remember(feedback) {
                            { feedback.onRatingOptionSelected?.invoke(feedback.id) }
                        }
                    ),
                    containerColor = backgroundColor,
                    contentColor = textColor,
                    borderColor = borderColor
                )
            }
        }
    }


    // ================== RATING MAIN ==================

    @Composable
    fun RatingScreen(viewModel: RatingViewModel) {
        // These initial values apply until the LiveData emits. Both flags start false, so the
        // screen is blank rather than loading at first.
        val isLoading by viewModel.isLoading.observeAsState(false)
        val isSectionVisible by viewModel.stateSuccess.observeAsState(false)
        val errorMessage by viewModel.errorMessage.observeAsState("")
        // The fallback slider has value 0f, 0 and a no-op callback. remember keeps the same empty
        // lambda across recompositions, so the default model does not get a new callback each
        // time.
        val ratingSlider by viewModel.ratingInput.observeAsState(RatingBarModel(0f, 0, remember { {} }))
        val ratingListItems by viewModel.feedbackItemsLiveData.observeAsState(emptyList())
        // The same holds for the default button: an empty title and a remembered no-op click.
        val ratingComment by viewModel.viewState.observeAsState(PrimaryButtonModel(title = "", onClick = remember { {} }))
        // Read through property delegation, so the input model is current every time this
        // composable recomposes.
        val commentState by viewModel.state

        // If ratingComment is null, the elvis return leaves RatingScreen before RatingContent is
        // called, and nothing is drawn in that composition.
        RatingContent(
            isLoading = isLoading,
            isSectionVisible = isSectionVisible,
            errorMessage = errorMessage.orEmpty(),
            ratingSlider = ratingSlider,
            commentState = commentState,
            ratingItems = ratingListItems,
            ratingComment = ratingComment ?: return
        )
    }

    @Composable
    fun RatingContent(
        isLoading: Boolean,
        isSectionVisible: Boolean,
        errorMessage: String,
        ratingSlider: RatingBarModel,
        commentState: InputFieldModel,
        ratingItems: List<RatingFeedbackModel>?,
        ratingComment: PrimaryButtonModel
    ) {
        // Loading takes priority. The section shows only when isLoading is false and stateSuccess
        // is true. When both are false, nothing is emitted.
        when {
            isLoading -> {
                LoadingBox(
                    modifier = Modifier.padding(vertical = Dimens.Dimen20)
                )
            }

            isSectionVisible -> {
                RatingSection(
                    errorMessage = errorMessage,
                    ratingSlider = ratingSlider,
                    commentState = commentState,
                    ratingItems = ratingItems,
                    ratingComment = ratingComment
                )
            }
        }
    }

    /**
     * Shows the rating_rider heading above an input bound to commentState. The input fills the
     * width, and its height is capped at Dimen24Second.
     */
    @Composable
    fun RatingSummary(commentState: InputFieldModel, modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.rating_rider),
                modifier = Modifier.fillMaxWidth(),
                color = PassengerTheme.colors.secondary,
                textAlign = TextAlign.Start,
                style = TypographyPresets.compactTypography.subHead,
            )

            // The fixed gap separates the heading from the input; Column itself adds no spacing
            // because of Arrangement.Top.
            Gap(modifier = Modifier.height(Dimens.Dimen16))

            InputField(inputFieldModel = commentState, modifier = Modifier
                .sizeIn(maxHeight = Dimens.Dimen24Second)
                .fillMaxWidth())
        }
    }

// ================== RATING SECTION ==================

    @Composable
    fun RatingSection(
        errorMessage: String,
        ratingSlider: RatingBarModel,
        commentState: InputFieldModel,
        ratingItems: List<RatingFeedbackModel>?,
        ratingComment: PrimaryButtonModel,
    ) {
        // The scroll state is remembered, so the scroll position survives recompositions caused by
        // new view model values.
        val scrollState = rememberScrollState()
        // Padding is applied before verticalScroll, so the top and bottom padding stay fixed
        // outside the scrolling content.
        Column(
            modifier = Modifier.padding(top = Dimens.Dimen5, bottom = Dimens.Dimen9).verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SectionTitle(
                modifier = Modifier.padding(horizontal = Dimens.Dimen9),
                message = errorMessage
            )
            RatingSlider(modifier = Modifier.padding(start = Dimens.Dimen9, top = Dimens.Dimen12, end = Dimens.Dimen9), ratingSlider = ratingSlider)
            // A null list skips the block, so neither the heading nor the buttons appear. An empty
            // list still calls RatingItems, which then draws an empty column.
            ratingItems?.let { it ->
                RatingItems(
                    modifier = Modifier.padding(start = Dimens.Dimen9, top = Dimens.Dimen12, end = Dimens.Dimen9),
                    items = it
                )
            }

            // Each child gets horizontal padding Dimen9 on its own modifier, because the column
            // only pads vertically.
            RatingSummary(
                commentState = commentState,
                modifier = Modifier.padding(horizontal = Dimens.Dimen9, vertical = Dimens.Dimen12)
            )

            // Draws the ratingComment model as the full-width primary button at the end of the
            // column.
            CommentField(
                modifier = Modifier.padding(horizontal = Dimens.Dimen9),
                commentModel = ratingComment
            )
        }
    }

    /**
     * Places the decorative icon (no content description) in the centre, then the message text in
     * the centre, then a divider across the width.
     */
    @Composable
    fun SectionTitle(message: String, modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ================= RATING ICON =================

            Image(
                painter = painterResource(id = R.drawable.ic_rating_feedback),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            // The explicit gap plus the text's own top padding of Dimen4 give the space between
            // the icon and the message.
            Gap(modifier = Modifier.height(Dimens.Dimen12))

            // ================= RATING TEXT =================

            Text(
                text = message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.Dimen4, bottom = Dimens.Dimen12),
                color = PassengerTheme.colors.secondary,
                textAlign = TextAlign.Center,
                style = TypographyPresets.compactTypography.heading4,
            )

            // The divider takes the column's width, which is the parent's modifier after its
            // horizontal padding.
            Divider(
                color = PassengerTheme.colors.tertiary
            )
        }
    }

    /**
     * Hands the slider model to DotRow with a centred arrangement, and extends the caller's
     * modifier with fillMaxWidth.
     */
    @Composable
    fun RatingSlider(ratingSlider: RatingBarModel, modifier: Modifier) {

        // ================== RATING DOTS SLIDER ==================
        DotRow(
            ratingSlider,
            modifier
                .fillMaxWidth(),
            Arrangement.Center,
            currentComposer,
            0
        )
    }

    /**
     * Adds fillMaxWidth to the caller's modifier, so the button spans the width left after the
     * section's horizontal padding.
     */
    @Composable
    fun CommentField(commentModel: PrimaryButtonModel, modifier: Modifier) {

        PrimaryButton(
            model = commentModel,
            modifier = modifier.fillMaxWidth(),
        )
    }


}
