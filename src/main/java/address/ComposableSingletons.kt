/*
 * Holds two composable lambdas that are created once and reused. The first draws a full-width
 * "Powered by Google" image as lazy-list item content. The second renders AddressItemList with a
 * fixed sample list: a "Saved Locations" header and three address rows. Each lambda runs its body
 * unless the change flags show nothing changed and the composer is skipping. In that case it calls
 * skipToGroupEnd, so the earlier output is kept.
 */
package address

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.coupon.cell.CellModel
import app.coupon.cell.HeaderCellModel
import app.coupon.cell.IconModel
import app.theme.Dimens
import app.ui.mapping.LocationType
import app.ui.semantics.enableTestTagsAsResourceId
import app.location.HeaderItem as SavedLocationHeaderItem
import app.location.AddressItem as SavedLocationItem
import app.R

object ComposableSingletons {
    /**
     * The LazyItemScope argument is accepted but not used, which lets this lambda serve directly
     * as the content of a lazy-list item. The first argument to composableLambdaInstance is a
     * fixed key for its composition group.
     */
    val poweredByGoogleLambda = composableLambdaInstance(177993400, false) { _: LazyItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // The test tag is exposed as a resource id and comes before padding, so the tagged
            // node's bounds include the padded area. fillMaxWidth(1F) stretches the image across
            // the full available width.
            Image(
                painterResource(id = R.drawable.img_powered_by_google),
                contentDescription = "Powered by Google",
                modifier = Modifier
                    .enableTestTagsAsResourceId()
                    .testTag("ImagePoweredByGoogle")
                    .padding(Dimens.Dimen16Second)
                    .fillMaxWidth(1F)
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * This lambda takes only the composer and change flags, with no scope parameter, so its skip
     * check masks with 3 instead of 0x11.
     */
    val locationPreviewLambda = composableLambdaInstance(1725521930, false) { composer: Composer, changed: Int ->
        if ((changed and 3) != 2 || !composer.skipping) {
            val headerModel = HeaderCellModel("Saved Locations", null)
            val exampleHeaderItem = SavedLocationHeaderItem(headerModel)

            // Create a list to hold the header item and example items
            val addressItemsList = listOf(
                // Add the header item to the list
                exampleHeaderItem,

                // Add example items to the list
                SavedLocationItem(
                    identifier = "123",
                    cellItem = CellModel(
                        title = "Home",
                        subtitle = "1 Example Street, Sample Town",
                        startIcon = IconModel(resourceId = R.drawable.ic_recent),
                        endIcon = IconModel(resourceId = R.drawable.ic_access_time)
                    ),
                    actionType = LocationType.ADDRESS
                ),
                SavedLocationItem(
                    identifier = "123",
                    cellItem = CellModel(
                        title = "Home",
                        subtitle = "1 Example Street, Sample Town",
                        startIcon = IconModel(resourceId = R.drawable.ic_home)
                    ),
                    actionType = LocationType.ADDRESS
                ),
                SavedLocationItem(
                    identifier = "123",
                    cellItem = CellModel(
                        title = "Add another address",
                        startIcon = IconModel(resourceId = R.drawable.ic_add)
                    ),
                    actionType = LocationType.ADD_CUSTOM
                )
            )
            // The header and the three rows are drawn in the order they appear in the list.
            AddressItemList(items = addressItemsList)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
