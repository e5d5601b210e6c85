/*
 * Draws the pickup-address bottom-sheet content as one centred column. From top to bottom it shows
 * a drag header with the title, an animated banner, spacers around the where-to button, and an
 * optional list of address suggestions. The banner shows while bannerModel is non-null. A
 * remembered copy of the model supplies the banner's content. notifyBottomSheetContentUpdated goes
 * both to the header and to the banner animation's finish callback.
 */
@file:JvmName("PickupAddressScreenKt")

package app.route3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.nestedscroll.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import app.location.LocationItem
import address.AddressItemList
import app.booking.domain.BookingLayout
import app.coupon.cell.CellModel
import app.coupon.model.BannerModel
import app.coupon.model.BannerType
import app.theme.Dimens
import app.ui.components2.AnimatedVisibilityWithCompletion
import app.ui.components2.showStyledBanner

@Composable
fun PickupAddress(
  modifier: Modifier,
  title: String?,
  bannerModel: BannerModel?,
  addresses: List<Any?>?,
  onWhereToButtonClick: () -> Unit,
  notifyBottomSheetContentUpdated: () -> Unit
) {
  // Remembered across recompositions. If bannerModel is null on first composition, it starts as a
  // positive banner with a default CellModel.
  var shownBannerModel by remember {
    mutableStateOf(
      bannerModel ?: BannerModel(
        cellModel = CellModel(),
        bannerType = BannerType.Positive
      )
    )
  }
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // Passes the title and the update callback to the header, tagged for UI tests.
    showDragSheet(
      0, currentComposer, modifier = Modifier
        .fillMaxWidth()
        .testTag("pickupAddressBanner"), title, notifyBottomSheetContentUpdated
    )
    // Visibility follows only whether bannerModel is null. The content lambda reads
    // shownBannerModel rather than bannerModel.
    AnimatedVisibilityWithCompletion(
      visible = bannerModel != null,
      onAnimationFinish = notifyBottomSheetContentUpdated,
      modifier = Modifier
        .padding(horizontal = Dimens.Dimen16Second),
      composer = currentComposer, changed = 0, defaults = 0,
      content = h0.b_2.c(-1, { _: Composer, _: Int ->
      showStyledBanner(
        model = shownBannerModel
      )
      // Updated after drawing, so a null bannerModel keeps the last shown content while the banner
      // animates out.
      shownBannerModel = bannerModel ?: shownBannerModel
    }, currentComposer))
    // Fixed-height spacers: Dimen16Second above the where-to button and Dimen12 below it.
    BookingLayout(
      modifier = Modifier
        .height(Dimens.Dimen16Second)
    )
    showWhereToButton(onClick = onWhereToButtonClick, currentComposer, 0)
    BookingLayout(
      modifier = Modifier
        .height(Dimens.Dimen12)
    )
    // With null addresses no list is composed at all. Otherwise only LocationItem entries are
    // kept, so nulls and other element types are dropped. An empty result still composes an empty
    // list.
    if (addresses != null) {
      AddressItemList(
        modifier = Modifier
          .nestedScroll(rememberNestedScrollInteropConnection())
          .testTag("addressSuggestions"),
        items = addresses.filterIsInstance<LocationItem>()
      )
    }
  }
}
