/*
 * Turns a menu FormState into a composable slot lambda that draws the item's header.
 */
package app.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coupon.cell.IconModel
import app.menu.model.FormState
import app.theme.Dimens

/**
 * End padding is added to whatever Modifier the caller supplies.
 */
public fun menuItemContent(item: FormState): @Composable (Modifier) -> Unit = {
    MenuHeader(it.padding(end = Dimens.Dimen16Second), IconModel(item.icon), item.badge)
}
