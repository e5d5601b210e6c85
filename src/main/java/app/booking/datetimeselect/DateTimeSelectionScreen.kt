/*
 * Builds the Compose screen for picking a date and time for a later booking.
 * PrebookingDateTimeSelectionScreen reads label and text LiveData from the view model and passes
 * slot lambdas into showSelectionColumn, which fixes the vertical order of the header, the two
 * fields and the two buttons. The time and date fields observe their own LiveData and draw through
 * showSelectionCard. Taps on a card, and the button clicks, go straight back to view model
 * methods, so all state lives in the view model's LiveData and the screen recomposes when it
 * changes.
 */
@file:JvmName("DateTimeSelectionScreen")

package app.booking.datetimeselect

import Dm.StringResources
import app.R
import Q0.DimensionResources
import Q0.ImageResource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import app.booking.domain.BookingLayout
import app.coupon.cell.CellModel
import app.coupon.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.PassengerTheme
import app.ui.components2.PrimaryButton
import app.ui.components2.SecondaryButton
import app.ui.components2.SimpleCell
import app.ui.components2.TableCell
import dc.ObservedState
import y0.ActionState

@Composable
internal fun showTimeField(
    liveText: MutableLiveData<String>, onClick: () -> Unit,
) {
    // No initial value is passed here, so text.value can be null; the let below then draws
    // nothing, leaving the time field absent rather than showing an empty card.
    val text = ObservedState.observeAsState(liveText)
    text.value?.let { value ->
        showSelectionCard(
            StringResources.stringResource(R.string.wheel_time_field_title),
            value,
            ImageResource.painterResource(R.drawable.ic_clock_time),
            onClick,
        )
    }
}

@Composable
internal fun showDateField(
    liveText: MutableLiveData<String>, onClick: () -> Unit,
) {
    // As with the time field, a null value from this observation hides the date card entirely.
    val text = ObservedState.observeAsState(liveText)
    text.value?.let { value ->
        showSelectionCard(
            StringResources.stringResource(R.string.wheel_date_field_title),
            value,
            ImageResource.painterResource(R.drawable.ic_calendar_day),
            onClick,
        )
    }
}

@Composable
internal fun showSelectionCard(
    title: String, description: String, iconRef: ActionState, onClick: () -> Unit,
) {
    // The whole cell takes onClick, so a tap on either the icon area or the text opens the picker.
    TableCell(modifier = Modifier.padding(horizontal = Dimens.Dimen24Alias), startContent = { modifier ->
        Row(modifier = modifier) {
            // The tint is read from the theme's current secondary color, so the icon follows theme
            // changes on recomposition.
            val tinting = PassengerTheme.shapeDefault.current.secondary
            // contentDescription is null because the title text beside the icon already names the
            // field.
            Icon(
                painter = iconRef,
                contentDescription = null,
                modifier = Modifier
                    .width(Dimens.Dimen32Alias)
                    .padding(start = DimensionResources.dimensionResource(id = R.dimen.cell_icon_padding_start)),
                tint = tinting,
            )
            // BookingLayout is given only a width from cell_poi_leading_width after the icon.
            BookingLayout(Modifier.width(DimensionResources.dimensionResource(id = R.dimen.cell_poi_leading_width)))
        }
    }, middleContent = { modifier ->
        SimpleCell(
            modifier = Modifier.padding(horizontal = DimensionResources.dimensionResource(id = R.dimen.card_content_padding)).then(modifier),
            cellModel = CellModel(
                title = title, subtitle = description
            ),
        )
    }, onClick = onClick
    )
}

@Composable
internal fun showSelectionColumn(
    title: String,
    description: String,
    timePicker: @Composable () -> Unit,
    dateField: @Composable () -> Unit,
    resetTimeAction: @Composable () -> Unit,
    bookLaterAction: @Composable () -> Unit,
) {
    // The slots are called in a fixed order: header, divider, time, divider, date, then the reset
    // and book-later actions. Each BookingLayout between them only sets a height.
    Column(Modifier.padding(vertical = Dimens.Dimen24Alias)) {
        SimpleCell(
            modifier = Modifier.padding(horizontal = Dimens.Dimen24Alias),
            cellModel = CellModel(
                title = title, subtitle = description
            ),
        )
        BookingLayout(Modifier.height(DimensionResources.dimensionResource(id = R.dimen.card_content_padding)))

        Divider(
            modifier = Modifier.padding(horizontal = Dimens.Dimen24Alias),
            color = PassengerTheme.shapeDefault.current.tertiary,
        )
        timePicker()
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.Dimen24Alias), color = PassengerTheme.shapeDefault.current.tertiary
        )
        dateField()
        BookingLayout(Modifier.height(DimensionResources.dimensionResource(id = R.dimen.cell_poi_leading_width)))
        resetTimeAction()
        BookingLayout(Modifier.height(DimensionResources.dimensionResource(id = R.dimen.card_content_padding)))
        bookLaterAction()


    }
}

@Composable
fun PrebookingDateTimeSelectionScreen(viewModel: DateTimeViewModelBase) {
    // An empty-string initial value keeps date.value and time.value non-null, so the header cell
    // renders before the LiveData emits.
    val date = ObservedState.observeAsState(viewModel.dateLabel, "")
    val time = ObservedState.observeAsState(viewModel.timeLabel, "")
    // The header uses dateLabel as its title and timeLabel as its subtitle. Picker and button
    // callbacks are passed as view model method references, so each field and button triggers the
    // matching view model method directly.
    showSelectionColumn(date.value, time.value, timePicker = { showTimeField(viewModel.timeText, viewModel::showTimePicker) }, dateField = { showDateField(viewModel.dateText, viewModel::showDatePicker) }, resetTimeAction = {
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.Dimen24Alias),
            model = PrimaryButtonModel(
                title = StringResources.stringResource(R.string.reset_button),
                onClick = viewModel::resetTime
            ),
        )
    }, bookLaterAction = {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.Dimen24Alias),
            model = PrimaryButtonModel(
                title = StringResources.stringResource(R.string.book_later_button),
                onClick = viewModel::onBookLaterConfirmed
            )
        )
    })
}
