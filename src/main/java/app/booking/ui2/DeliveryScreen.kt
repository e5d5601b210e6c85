/*
 * Compose functions for the delivery list. DeliveryListScreen passes its holder and an empty list
 * to dc.a_2.b and gives the resulting list to DeliveryItemList, which hands the list to a
 * DeliveryItemContent so that each row is drawn by DeliveryRow with an icon, a tint and text. Each
 * function opens its own group, merges a change bit for its argument into changed, and skips its
 * body when those bits and group.t() allow. At the end it stores a restart value in the d field of
 * group.W()'s result, if that result is not null.
 */
package app.booking.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.P_2
import app.coupon.model.ListItemActionModel
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerAppTypography
import app.theme.TypographyPresets
import app.theme.shapeDefault
import app.communication.language.ComposeScreenContent

/**
 * Draws one item with an icon tinted by item.type and item.text; its click handler calls
 * item.onClick().
 */
fun DeliveryRow(item: ListItemActionModel, composer: Composer, changed: Int) {
    val group = composer.q(-526307274)
    var localChanged = changed
    // With changed 0 the argument bits are empty, so group.J(item) decides: true gives
    // localChanged 4, false gives 2.
    if ((changed and 6) == 0) {
        localChanged = changed or if (group.J(item)) 4 else 2
    }
    // Any low-bit value other than 2 always draws; with 2 the body is skipped only if group.t()
    // also returns true.
    if ((localChanged and 3) != 2 || !group.t()) {
        val verticalCenter = Alignment.a_2.k
        val companion = Modifier.a_2.b
        val fillMax = androidx.compose.foundation.layout.g_2.d(companion, 1.0f)
        group.K(1564767568)
        // True only when the item bits equal 4; for example localChanged 6 gives 6 and 14 = 6, so
        // this is false.
        val hasKey = (localChanged and 14) == 4
        var rememberedClick = group.h()
        // The click lambda is rebuilt when hasKey is true or group.h() returns Composer.a_2.a, so
        // a new item gets a handler bound to its own onClick.
        if (hasKey || rememberedClick == Composer.a_2.a) {
            rememberedClick = { item.onClick() }
            group.C(rememberedClick)
        }
        val clickHandler = rememberedClick as () -> Unit
        group.U(false)
        val clickable = androidx.compose.foundation.b_2.c(fillMax, false, null, null, clickHandler, 7)
        val paddedBox = androidx.compose.foundation.layout.f_2.g(clickable, Dimens.Dimen36, Dimens.Dimen16Second)
        val rowMeasure = E.b0_2.a(E.d_2.a, verticalCenter, group, 48)
        val compositeKey = group.P
        val compositionMap = group.P()
        val modifier = androidx.compose.ui.e_2.c(group, paddedBox)
        group.s()
        if (group.O) {
            group.g(L0.g_2.a_2.b_6)
        } else {
            group.A()
        }
        M0.O_2.d(group, rowMeasure, L0.g_2.a_2.f_4)
        M0.O_2.d(group, compositionMap, L0.g_2.a_2.e_4)
        val block = L0.g_2.a_2.i
        // block is applied only when group.O is true or group.h() differs from the compositeKey
        // read earlier.
        if (group.O || group.h() != compositeKey) {
            n.g_2.b(compositeKey, group, compositeKey, block)
        }
        M0.O_2.d(group, modifier, L0.g_2.a_2.c_4)
        group.K(904305198)
        val icon = item.icon
        val imgModifier = androidx.compose.foundation.layout.f_2.j(companion, 0f, 0f, Dimens.Dimen24Sixth, 0f, 11)
        val painter = Q0.e_2.a(icon.resourceId, group, 0)
        group.K(-398329587)
        // The tint follows the ordinal of item.type: 0 gives onPrimaryContainer, 1 gives
        // outlineVariant, and any other ordinal throws NoWhenBranchMatchedException.
        val colorRole = item.type.ordinal
        val imgColor = if (colorRole != 0) {
            if (colorRole != 1) {
                group.K(-550176476)
                group.U(false)
                throw NoWhenBranchMatchedException()
            }
            group.K(-550171677)
            group.K(41216666)
            // The palette comes from group.e(shapeDefault) and is cast, so a value that is not a
            // ColorPalette throws ClassCastException.
            val areaStyle = group.e(shapeDefault) as ColorPalette
            group.U(false)
            val c = areaStyle.outlineVariant
            group.U(false)
            c
        } else {
            group.K(-550174075)
            group.K(41216666)
            val areaStyle = group.e(shapeDefault) as ColorPalette
            group.U(false)
            val c = areaStyle.onPrimaryContainer
            group.U(false)
            c
        }
        group.U(false)
        R.t1_2.a(painter, "", imgModifier, imgColor, group, 432, 0)
        group.U(false)
        group.K(41216666)
        val dprStyle = group.e(shapeDefault) as ColorPalette
        group.U(false)
        val textColor = dprStyle.secondary
        group.K(71937340)
        val appTypography: PassengerAppTypography = TypographyPresets.defaultTypography
        group.U(false)
        // The text uses heading4 from compactTypography and the palette's secondary colour.
        val textStyle = TypographyPresets.compactTypography.heading4
        R.n4_2.b(item.text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, group, 0, 3120, 55290)
        group.U(true)
    } else {
        group.w()
    }
    val scopeUpdater = group.W()
    if (scopeUpdater != null) {
        // The restart value receives the original changed, not localChanged.
        scopeUpdater.d = ComposeScreenContent(item, changed, 2)
    }
}

/**
 * Passes the holder's list to DeliveryItemList; the item type is not checked, because the cast is
 * unchecked.
 */
fun DeliveryListScreen(liveData: P_2<*>, composer: Composer, changed: Int) {
    val group = composer.q(28417391)
    var localChanged = changed
    if ((changed and 6) == 0) {
        localChanged = changed or if (group.m(liveData)) 4 else 2
    }
    if ((localChanged and 3) != 2 || !group.t()) {
        // Only the holder's bits of localChanged are kept, and 48 is ORed in; for example
        // localChanged 4 gives 4 or 48 = 52.
        val observed = dc.a_2.b(liveData, emptyList<ListItemActionModel>(), group, (localChanged and 14) or 48)
        DeliveryItemList(observed.value as List<ListItemActionModel>, group, 0)
    } else {
        group.w()
    }
    val scopeUpdater = group.W()
    if (scopeUpdater != null) {
        // Fb.O0_2.d receives changed with bit 0 set; for example changed 0 passes 1, and changed 4
        // passes 5.
        scopeUpdater.d = { restarted: Composer, _: Int -> DeliveryListScreen(liveData, restarted, Fb.O0_2.d(changed or 1)) }
    }
}

fun DeliveryItemList(items: List<ListItemActionModel>, composer: Composer, changed: Int) {
    val group = composer.q(1591597831)
    var localChanged = changed
    if ((changed and 6) == 0) {
        localChanged = changed or if (group.m(items)) 4 else 2
    }
    if ((localChanged and 3) != 2 || !group.t()) {
        val paddedBox = androidx.compose.foundation.layout.f_2.j(Modifier.a_2.b, 0f, Dimens.Dimen24Sixth, 0f, Dimens.Dimen36, 5)
        group.K(-787771601)
        // When group.m(items) reports a change, the content lambda is rebuilt so that it captures
        // the new list and its size.
        val hasItems = group.m(items)
        var rememberedFrom = group.h()
        if (hasItems || rememberedFrom == Composer.a_2.a) {
            // The count and the DeliveryItemContent both come from the same list instance.
            rememberedFrom = { scope: F.C_2 -> scope.d(items.size, null, F.B_2.j, DeliveryItemContent(items)) }
            group.C(rememberedFrom)
        }
        val itemCount = rememberedFrom as (F.C_2) -> Unit
        group.U(false)
        F.b_2.a(paddedBox, null, null, false, null, null, null, false, itemCount, group, 6, 254)
    } else {
        group.w()
    }
    val scopeUpdater = group.W()
    if (scopeUpdater != null) {
        // The restart re-runs DeliveryItemList with the same items list.
        scopeUpdater.d = { restarted: Composer, _: Int -> DeliveryItemList(items, restarted, Fb.O0_2.d(changed or 1)) }
    }
}
