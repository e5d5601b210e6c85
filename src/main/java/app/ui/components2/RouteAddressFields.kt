/*
 * Shows a route as a vertical line beside a column of input fields. RouteAddresses flattens the
 * pickup, the vias and the destination into one list in route order. AddressFieldList then draws
 * the line and one FormInputTextField for each entry in that list.
 */
package app.ui.components2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import app.coupon.model.AddressInputFieldModel as AddressFieldItem
import app.theme.Dimens
import app.theme.PassengerTheme

/**
 * RouteAddresses: shows the pickup, the vias and the destination as one list of address fields.
 */
@Composable
fun RouteAddresses(pickup: AddressFieldItem, vias: List<AddressFieldItem>, destination: AddressFieldItem) {
    // The list holds vias.size + 2 entries, for example four for two vias, so the line drawing
    // below gets at least two fields when reached through here.
    AddressFieldList(fields = ArrayList<AddressFieldItem>().apply {
        add(pickup); addAll(vias); add(destination)
    })
}

/**
 * AddressFieldList: a drawn route line beside a column of address fields.
 */
@Composable
fun AddressFieldList(fields: ArrayList<AddressFieldItem>) {
    Row(
        modifier = Modifier.testTag(tag = "addressFields").padding(horizontal = Dimens.spacingMedium)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(Dimens.routeSpacing),
        verticalAlignment = Alignment.Top
    ) {
        // Read during composition, since the drawBehind lambda cannot read theme values.
        val color = PassengerTheme.colors.primary
        Spacer(
            modifier = Modifier.width(Dimens.routeLineWidth).fillMaxHeight()
                .drawBehind {
                    // Line through the centres of the first and the last field
                    val rowHeight = size.height / fields.size
                    // Treats the height as split evenly between the fields. With a height of 400
                    // and four fields, rowHeight is 100 and the line runs from y 50 to y 350, at a
                    // quarter of the spacer's width.
                    drawLine(
                        color = color,
                        start = Offset(x = size.width / 2, y = rowHeight / 2),
                        end = Offset(x = size.width / 2, y = size.height - rowHeight / 2),
                        strokeWidth = size.width / 4
                    )
                }
        )

        Column(verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium), horizontalAlignment = Alignment.Start) {
            // Each field gets a test tag built from its model's tag, so the tags are distinct only
            // if the models' tags are.
            fields.forEach { eachField ->
                FormInputTextField(
                    Modifier.testTag(tag = "addressField-${eachField.inputFieldModel.tag}"), true, eachField.inputFieldModel, eachField.action,
                    focusRequester = FocusRequester()
                )
            }
        }
    }
}
