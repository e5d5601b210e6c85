/*
 * Shows the route summary in one column from top to bottom. It starts with a top spacer and a
 * toolbar whose back-arrow icon calls onToolbarIconClick. Next come the pickup, via and
 * destination addresses. Last is a scrolling list of LocationItem suggestions. Only the list
 * stretches; the other items keep their own height.
 */
@file:JvmName("RouteSummaryKt")

package app.route3

import E.b
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.nestedscroll.rememberNestedScrollInteropConnection
import address.AddressItemList
import app.booking.domain.BookingLayout
import app.coupon.cell.IconModel
import app.coupon.model.AddressInputFieldModel
import app.coupon.model.AddressInputFieldModel as Address
import app.coupon.model.ToolbarModel
import app.R
import app.location.LocationItem
import app.theme.Dimens
import app.ui.components2.RouteAddresses
import app.ui.components2.Toolbar

@Composable
fun RouteSummary(
  modifier: Modifier,
  list: List<Any?>?,
  pickup: AddressInputFieldModel,
  vias: List<Address>,
  destination: AddressInputFieldModel,
  isEditable: Boolean,
  onToolbarIconClick: Function0<Unit>
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The top gap is the sum of Dimen24Fifth and Dimen12.
    BookingLayout(modifier = Modifier.height(Dimens.Dimen24Fifth + Dimens.Dimen12))
    Toolbar(
      toolbarModel = ToolbarModel(
        toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_back , onClick=onToolbarIconClick)
      ), 0f, 0f, 0f, currentComposer, 0, 14
    )
    // Passes the three address models through unchanged; the vias may be an empty list.
    RouteAddresses(pickup=pickup, vias=vias, destination=destination)
    // weight(1f) gives the list the column's leftover height after the fixed items. A null list
    // becomes empty, and only LocationItem elements are kept, so nulls and other types never reach
    // AddressItemList.
    AddressItemList(
      modifier = Modifier
        .b()
        .weight(1f)
        .nestedScroll(rememberNestedScrollInteropConnection()),
      items = (list ?: listOf<Any?>()).filterIsInstance<LocationItem>()
    )
  }
}
