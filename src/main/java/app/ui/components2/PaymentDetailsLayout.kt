/*
 * Lays out booking payment data as one column in which each section appears only when its data is
 * present. PaymentDetails first folds changed and defaults into a dirty mask to decide whether it
 * can skip. Otherwise it resolves the defaulted parameters, opens the column node and emits its
 * sections in order: an optional leading R.J0_2.a call, the address item, a block holding the
 * flight card, the payment detail list and a payment-method/vehicle row, then the attribute
 * extras, the price cell and an optional trailing R.J0_2.a call. Every optional section sits in
 * its own replaceable group, and the column is closed before the restart scope is registered.
 */
package app.ui.components2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.booking.model.BookingDetailsModel
import app.booking.payment.PaymentInfoItem
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.TypographyPresets
import app.theme.PassengerTheme
import app.ui.payment.PaymentDetailList
import app.ui.components2.TableCells.SimpleCell

object PaymentDetailsLayout {
    @JvmStatic
    fun PaymentDetails(
        modifier: Modifier?,
        model: BookingDetailsModel,
        paymentDetailModels: List<PaymentDetailModel>?,
        paymentInfoItems: List<PaymentInfoItem>?,
        showDividers: Boolean,
        showBSpace: Boolean,
        onHelpClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        var composer = composer
        var showDividers = showDividers
        var showBSpace = showBSpace
        composer = composer.startRestartGroup(720542202)
        var modifier1 = modifier
        var paymentDetailModels1 = paymentDetailModels
        var paymentInfoItems1 = paymentInfoItems
        var onHelpClick1 = onHelpClick

        // When bit 0 of defaults is set, modifier's slot becomes 0x6 (both bits), which the skip
        // test treats as unchanged. Otherwise a 00 slot asks the composer, giving 0x4 for changed
        // and 0x2 for same.
        val modifierDefault = defaults and 0x1
        var dirty = if (modifierDefault != 0) {
            changed or 0x6
        } else if (changed and 0x6 == 0) {
            (if (composer.changed(modifier)) 0x4 else 0x2) or changed
        } else {
            changed
        }
        // model has no default bit, so its slot only gets 0x20 when the instance differs or 0x10
        // when it is the same.
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changedInstance(model)) 0x20 else 0x10)
        }
        // The remaining parameters use default bits 0x4, 0x8, 0x10, 0x20 and 0x40, each filling
        // its own two-bit slot from 0x180 up to 0x180000.
        val detailsDefault = defaults and 0x4
        if (detailsDefault != 0) {
            dirty = dirty or 0x180
        } else if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.changedInstance(paymentDetailModels)) 0x100 else 0x80)
        }
        val infoDefault = defaults and 0x8
        if (infoDefault != 0) {
            dirty = dirty or 0xc00
        } else if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composer.changedInstance(paymentInfoItems)) 0x800 else 0x400)
        }
        val dividersDefault = defaults and 0x10
        if (dividersDefault != 0) {
            dirty = dirty or 0x6000
        } else if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composer.changed(showDividers)) 0x4000 else 0x2000)
        }
        val bottomDefault = defaults and 0x20
        if (bottomDefault != 0) {
            dirty = dirty or 0x30000
        } else if (changed and 0x30000 == 0) {
            dirty = dirty or (if (composer.changed(showBSpace)) 0x20000 else 0x10000)
        }
        val helpDefault = defaults and 0x40
        if (helpDefault != 0) {
            dirty = dirty or 0x180000
        } else if (changed and 0x180000 == 0) {
            dirty = dirty or (if (composer.changedInstance(onHelpClick)) 0x100000 else 0x80000)
        }

        // Skipping needs bit 0 clear and every low bit set:
        // 0x2+0x10+0x80+0x400+0x2000+0x10000+0x80000 = 0x92492. With changed = 0, every default
        // bit set and model unchanged, dirty is 0x1b6d96, which masks to exactly 0x92492, so a
        // skipping composer skips.
        if (dirty and 0x92493 == 0x92492 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Defaults are substituted only after the skip test. modifier becomes Modifier, both
            // lists and onHelpClick become null, showDividers becomes true and showBSpace becomes
            // false.
            val companion = Modifier
            if (modifierDefault != 0) {
                modifier1 = companion
            }
            if (detailsDefault != 0) {
                paymentDetailModels1 = null
            }
            if (infoDefault != 0) {
                paymentInfoItems1 = null
            }
            if (dividersDefault != 0) {
                showDividers = true
            }
            if (bottomDefault != 0) {
                showBSpace = false
            }
            if (helpDefault != 0) {
                onHelpClick1 = null
            }

            // modifier1 is still null when the caller passed null without the default bit, so
            // Modifier takes its place.
            val fillWidthModifier = androidx.compose.foundation.layout.g_2.d(modifier1 ?: companion, 1.0f)
            val topArrangement = E.d_2.a
            val spacing = Dimens.sectionSpacing
            val columnMeasurePolicy = E.s_2.a(E.d_2.g(spacing), Alignment.Start, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap
            val composedModifier = androidx.compose.ui.e_2.c(composer, fillWidthModifier)
            val nodeConstructor = L0.g_2.a_2.b_6
            // Each node opens with startReusableNode, is created while inserting or reused
            // otherwise, then gets four values through M0.O_2.d and composer.apply before its
            // children; endNode closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = L0.g_2.a_2.f_4
            M0.O_2.d(composer, columnMeasurePolicy, setMeasurePolicy)
            val setCompositionLocals = L0.g_2.a_2.e_4
            M0.O_2.d(composer, compositionLocalMap, setCompositionLocals)
            val setCompositeKeyHash = L0.g_2.a_2.i
            // The key hash is applied only on insert or when it differs from the remembered one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = L0.g_2.a_2.c_4
            M0.O_2.d(composer, composedModifier, setModifier)

            // Fixed-key replaceable groups keep the slot table the same shape across
            // recompositions, whether each condition is true or false.
            composer.startReplaceableGroup(-379429639)
            if (showDividers) {
                composer.startReplaceableGroup(41216666)
                // The palette is read from PassengerTheme.shapeDefault inside group 41216666, and
                // its tertiary colour is passed to R.J0_2.a; the same pattern repeats below.
                val colorScheme = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                composer.endReplaceableGroup()
                R.J0_2.a(null, colorScheme.tertiary, 0.0f, 0.0f, composer, 0, 13)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-379425359)
            val addressInfo = model.addressInfoModel
            // The address item depends only on addressInfoModel, independent of the flight,
            // payment and vehicle data.
            if (addressInfo != null) {
                val cardModifier = androidx.compose.foundation.layout.f_2.j(
                    companion,
                    0.0f,
                    0.0f,
                    0.0f,
                    Dimens.itemSpacing,
                    7
                )
                AddressInfoListItem(cardModifier, addressInfo)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-379418020)
            val paymentMethod = model.paymentMethod
            val vehicle = model.vehicle
            val flightInfo = model.flightInfo
            // The flight card, detail list and row all sit inside this check, so when flightInfo,
            // paymentMethod and vehicle are all null, the detail list is omitted even if
            // paymentDetailModels is non-empty.
            if (flightInfo != null || paymentMethod != null || vehicle != null) {
                // Without flightInfo, a tertiary R.J0_2.a call takes the card's place, and each
                // branch uses a differently keyed group.
                if (flightInfo != null) {
                    composer.startReplaceableGroup(1123008587)
                    val flightModifier = androidx.compose.foundation.layout.f_2.h(
                        companion,
                        0.0f,
                        Dimens.verticalPadding,
                        1
                    )
                    AddressCard(flightModifier, flightInfo)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(1123202461)
                    composer.startReplaceableGroup(41216666)
                    val dividerColor = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                    composer.endReplaceableGroup()
                    R.J0_2.a(null, dividerColor.tertiary, 0.0f, 0.0f, composer, 0, 13)
                    composer.endReplaceableGroup()
                }

                composer.startReplaceableGroup(-379405819)
                if (paymentDetailModels1 != null) {
                    composer.startReplaceableGroup(-379404903)
                    if (!paymentDetailModels1.isEmpty()) {
                        // dirty shr 6 and 0x70 moves the paymentInfoItems slot into the callee's
                        // 0x30 slot, so 0x800 becomes 0x20 and 0x400 becomes 0x10. The
                        // paymentDetailModels slot (0x180 shifted to 0x6) is masked off.
                        PaymentDetailList(paymentDetailModels1, paymentInfoItems1, composer, dirty shr 6 and 0x70)
                        composer.startReplaceableGroup(41216666)
                        val dividerColor = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                        composer.endReplaceableGroup()
                        R.J0_2.a(null, dividerColor.tertiary, 0.0f, 0.0f, composer, 0, 13)
                    }
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()

                // Row holding the payment method and vehicle cells side by side
                val rowModifier = androidx.compose.foundation.layout.g_2.d(
                    androidx.compose.foundation.layout.d_2.a(companion, E.L_2.Min),
                    1.0f
                )
                // The row gets its values from E.d_2.g(spacing) and Alignment.Top and reuses the
                // column's nodeConstructor and setters.
                val rowMeasurePolicy = E.b0_2.a(E.d_2.g(spacing), Alignment.Top, composer, 6)
                val rowKeyHash = composer.compoundKeyHash
                val compositionLocalMap2 = composer.currentCompositionLocalMap
                val composedModifier2 = androidx.compose.ui.e_2.c(composer, rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                M0.O_2.d(composer, rowMeasurePolicy, setMeasurePolicy)
                M0.O_2.d(composer, compositionLocalMap2, setCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setCompositeKeyHash)
                }
                M0.O_2.d(composer, composedModifier2, setModifier)

                val cellScope = E.f0_2.a
                composer.startReplaceableGroup(1425549028)
                // Both cells receive cellScope.a(companion, 1.0f, true). Their semantics
                // description joins title and subtitle with a space, so "Card" and "1234" read as
                // "Card 1234".
                if (paymentMethod != null) {
                    SimpleCell(
                        cellScope.a(companion, 1.0f, true), paymentMethod, reversed = true, reversedStyles = true,
                        semanticsDescription = "${paymentMethod.title} ${paymentMethod.subtitle}"
                    )
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1425562288)
                // The call between the cells is emitted only when both cells are present.
                if (paymentMethod != null && vehicle != null) {
                    val dividerModifier = androidx.compose.foundation.layout.g_2.q(
                        androidx.compose.foundation.layout.g_2.c(companion, 1.0f),
                        1
                    )
                    composer.startReplaceableGroup(41216666)
                    val dividerColor = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                    composer.endReplaceableGroup()
                    R.J0_2.a(dividerModifier, dividerColor.tertiary, 0.0f, 0.0f, composer, 6, 12)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1425574450)
                if (vehicle != null) {
                    SimpleCell(
                        cellScope.a(companion, 1.0f, true), vehicle, reversed = true, reversedStyles = true,
                        semanticsDescription = "${vehicle.title} ${vehicle.subtitle}"
                    )
                }
                composer.endReplaceableGroup()
                // This endNode closes the row; the column stays open for the remaining sections.
                composer.endNode()
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-379347762)
            val attributeExtras = model.attributeExtras
            if (attributeExtras != null) {
                val extras = attributeExtras.extras
                // Extras need a non-null list with at least one entry; a null total fare passes an
                // empty deliveryOrderTitle.
                if (extras != null && !extras.isEmpty()) {
                    composer.startReplaceableGroup(41216666)
                    val dividerColor = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                    composer.endReplaceableGroup()
                    R.J0_2.a(null, dividerColor.tertiary, 0.0f, 0.0f, composer, 0, 13)
                    val totalFormattedFare = attributeExtras.extrasTotalFormatedFare
                    AttributeList(attributeExtras = extras, deliveryOrderTitle = if (totalFormattedFare == null) "" else totalFormattedFare, onEdit = {})
                }
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-379337079)
            // The price cell uses caption2 and allows up to five subtitle lines.
            if (model.price != null) {
                composer.startReplaceableGroup(41216666)
                val dividerColor = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                composer.endReplaceableGroup()
                R.J0_2.a(null, dividerColor.tertiary, 0.0f, 0.0f, composer, 0, 13)
                composer.startReplaceableGroup(71937340)
                val presets = TypographyPresets.defaultTypography
                composer.endReplaceableGroup()
                val style = TypographyPresets.defaultTypography.caption2
                SimpleCell(cellModel = model.price, subtitleMaxLines = 5, subtitleStyle = style)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-379328169)
            if (showBSpace) {
                composer.startReplaceableGroup(41216666)
                val dividerColor = composer.consume(PassengerTheme.shapeDefault) as ColorPalette
                composer.endReplaceableGroup()
                R.J0_2.a(null, dividerColor.tertiary, 0.0f, 0.0f, composer, 0, 13)
            }
            composer.endReplaceableGroup()

            onHelpClick1?.invoke()
            composer.endNode()
        }

        val endRestartGroup = composer.endRestartGroup()
        // After a non-skipped pass, the scope captures the substituted values together with the
        // original changed and defaults.
        endRestartGroup?.updateScope(
            @Suppress("UNCHECKED_CAST")
            (ListContent(
                modifier1, model, paymentDetailModels1, paymentInfoItems1, showDividers, showBSpace,
                onHelpClick1?.let { help -> { help() } }, changed, defaults
            ) as (Composer, Int) -> Unit)
        )
    }
}
