/*
 * Lays out the address search screen as one full-width column: a top gap, an optional toolbar, the
 * pickup, via and destination fields, the suggestion list and an optional attribution logo. It
 * renders only the values passed in and holds no state of its own.
 */
@file:JvmName("AddressSearchContentKt")

package app.address.search

import address.AddressItemList
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.ToolbarModel
import app.location.LocationItem as AddressItem
import app.theme.Dimens
import app.ui.components2.RouteAddresses
import app.ui.components2.Toolbar

@Composable
fun AddressSearchContent(
    data: ToolbarModel?,
    pickupState: AddressInputFieldModel,
    viasState: List<AddressInputFieldModel>,
    destinationState: AddressInputFieldModel,
    addressItems: List<AddressItem>,
    showPoweredByGoogleLogo: Boolean?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(Dimens.TopSpacing + Dimens.TopSpacingExtra))
        if (data != null) {
            Toolbar(data, 0f, 0f, 0f, currentComposer, 0, 14)
        }
        RouteAddresses(pickupState, viasState, destinationState)
        // With weight 0.9 the list takes the height left over by the fixed items; when the logo
        // shows, the two split it 9 to 1, and fill false lets the logo take less than its share.
        AddressItemList(
            modifier = Modifier.fillMaxWidth(1f).weight(0.9f),
            items = addressItems
        )
        // A null flag counts as false, so the logo needs an explicit true.
        if (showPoweredByGoogleLogo == true) {
            Image(
                painter = painterResource(2131165639),
                contentDescription = "Powered by Google",
                modifier = Modifier.testTag("ImagePoweredByGoogle").padding(Dimens.LogoPadding).align(Alignment.CenterHorizontally).weight(0.1f, false)
            )
        }
    }
}
