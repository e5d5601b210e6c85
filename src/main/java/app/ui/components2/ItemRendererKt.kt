/*
 * Draws list rows from models. ModelContent chooses by the model's runtime type: a header cell, an
 * item drawn by SimpleCellContent inside ActionContainers.actionContainer, or an action row drawn
 * by BadgeItem, with a divider before every item or action whose index is not zero. ModelCard
 * draws an item as a TableCell with an optional leading icon, a title and subtitle content slot
 * and an optional trailing slot, followed by ErrorText when the cell has an error;
 * ModelCardDefault reaches it with fixed defaults. Each function folds its changed mask, and its
 * defaults mask where it has one, into a dirty mask of per-argument codes. It passes over its body
 * when every code is a false-case value and t() is true; otherwise it resolves defaults and draws,
 * then stores a callable built from the resolved arguments in field d of the non-null value W()
 * returns.
 */
@file:JvmName("ItemRendererKt")

package app.ui.components2

import R.n4_2
import app.coupon.cell.CellModel
import app.coupon.cell.HeaderCellModel
import containers.ActionContainers
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.util.Locale
import app.paymentmethodlist.PaymentMethodActionModel
import app.paymentmethodlist.PaymentMethodItemModel
import app.paymentmethodlist.PaymentMethodListCallbacks
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.coupon.cell.IconModel
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp
import app.screens.caltarix.CaltaRixResetLambda

/**
 * Renders an action model as a table cell.
 *
 * @param modifier Layout modifier
 * @param model The action model to render
 */
internal fun BadgeItem(modifier: Modifier, model: PaymentMethodActionModel, composer: Composer, changed: Int) {
    val composerImpl = composer.q(1511524610)
    var dirty: Int
    // Bits 1–2 hold the modifier's code. When the caller left them at zero, J(modifier) picks 4
    // when it is true and 2 when it is false; otherwise the caller's bits are kept as they are.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bits 4–5 hold the model's code in the same way, 32 or 16.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.J(model)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the low bit of both codes, so the result is 18 only when both codes are
    // the false-case values 2 and 16 and bit 0 is clear. For example, changed = 0 with J false
    // twice gives dirty 18; if t() is also true, the body is passed over through w().
    if ((dirty and 0x13) == 18 && composerImpl.t()) {
        composerImpl.w()
    } else {
        val padding = Dimens.paddingSmall
        val icon = model.icon
        composerImpl.K(568984096)
        // The leading slot exists only for a non-null icon, whose value becomes the IconModel's
        // resourceId; a null icon sends null to TableCell, so no leading content is given.
        val leading = icon?.let { res -> { slot: Modifier -> IconCell(slot, IconModel(resourceId = res), t0.Y_2(t0.Y_2.j)) } }
        composerImpl.U(false)
        // The fifth position receives Dimens.paddingSmall where ModelCard gives its minimum
        // height. model.onClick fills the seventh position, which ModelCard leaves null, while
        // ModelCard puts its long-press in the eighth.
        TableCell(modifier, leading, { slot -> Text(model.text, slot) }, null, padding,
                null, model.onClick, null, false)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // changed or 1 sets bit 0 before Fb.O0_2.d is applied, so the repeated BadgeItem call
        // carries the caller's parameter bits plus that flag, with the same modifier and model.
        scope.d = { restarted: Composer, _: Int -> BadgeItem(modifier, model, restarted, Fb.O0_2.d(changed or 1)) }
    }
}

/**
 * Renders an item model as a table cell with an optional leading icon, an overlay image when the item
 * is selected, and the cell's error message below it.
 *
 * @param modifier Layout modifier
 * @param model The item model containing the cell data
 */
fun ModelCard(
    modifier: Modifier,
    model: PaymentMethodItemModel,
    trailing: Function3<in Modifier, in Composer, in Int, Unit>?,
    minHeight: Float,
    wrapWidth: Boolean,
    colors: SimpleCellColors?,
    colorMatrix: FloatArray?,
    maxLines: Int,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Argument codes sit in two-bit groups three bits apart, in argument order: modifier at bit 1,
    // model 4, trailing 7, minHeight 10, wrapWidth 13, colors 16, colorMatrix 19, maxLines 22. The
    // defaults bits checked are 1 for modifier, 4 for trailing, 8 for minHeight, 0x10 for
    // wrapWidth and 0x80 for maxLines.
    val composerImpl = composer.q(960112008)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: Modifier
    // A defaulted modifier gets code 6. Its bit 1 matches the skip test just as 2 does, so a
    // defaulted argument never stops the body from being passed over.
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Here the model's code comes from m(model), not from J as in BadgeItem.
        dirty = dirty or (if (composerImpl.m(model)) 32 else 16)
    }
    val trailingDefault = 4 and defaults
    var currentTrailing: Function3<in Modifier, in Composer, in Int, Unit>?
    if (trailingDefault != 0) {
        dirty = dirty or 0x180
        currentTrailing = trailing
    } else if ((changed and 0x180) == 0) {
        currentTrailing = trailing
        dirty = dirty or (if (composerImpl.m(trailing)) 256 else 128)
    } else {
        currentTrailing = trailing
    }
    val minHeightDefault = defaults and 8
    var currentMinHeight = minHeight
    if (minHeightDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(minHeight)) 2048 else 1024)
    }
    val wrapWidthDefault = 0x10 and defaults
    var currentWrapWidth = wrapWidth
    if (wrapWidthDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.c(wrapWidth)) 16384 else 8192)
    }
    // When the caller gives no bits for colors, it gets the fixed code 0x10000, and colorMatrix
    // gets 0x180000 just below without any check. Neither value alone can therefore make the body
    // run.
    if ((changed and 0x30000) == 0) {
        dirty = dirty or 0x10000
    }
    var dirtyAll = dirty or 0x180000
    val maxLinesDefault = 0x80 and defaults
    var currentMaxLines = maxLines
    if (maxLinesDefault != 0) {
        // This builds from dirty rather than dirtyAll, but 0xd80000 already contains the 0x180000
        // added above, so the result matches or-ing into dirtyAll.
        dirtyAll = dirty or 0xd80000
    } else if ((0xc00000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composerImpl.j(maxLines)) 8388608 else 4194304)
    }
    var currentColors: SimpleCellColors?
    var currentColorMatrix: FloatArray?
    if ((dirtyAll and 0x492493) == 4793490 && composerImpl.t()) {
        composerImpl.w()
        currentColors = colors
        currentColorMatrix = colorMatrix
    } else {
        composerImpl.p0()
        val emptyModifier = Modifier.a_2.b
        val dirtyResolved: Int
        // When changed has bit 0 set and b0() is false, the passed values are kept and no defaults
        // are applied. In both branches dirtyResolved clears bits 16–18, the colors group.
        if ((changed and 1) != 0 && !composerImpl.b0()) {
            composerImpl.w()
            currentModifier = modifier
            currentColors = colors
            currentColorMatrix = colorMatrix
            dirtyResolved = dirtyAll and 0x70000.inv()
        } else {
            // Defaults: an empty modifier, no trailing slot, a minimum height of
            // Dimens.paddingSmall.value, no wrapping and, below, one title line. On this path
            // colours always come from cellColors() and the matrix is always null, whatever the
            // defaults mask holds.
            currentModifier = if (modifierDefault != 0) emptyModifier else modifier
            if (trailingDefault != 0) {
                currentTrailing = null
            }
            if (minHeightDefault != 0) {
                currentMinHeight = Dimens.paddingSmall.value
            }
            if (wrapWidthDefault != 0) {
                currentWrapWidth = false
            }
            currentColors = cellColors()
            dirtyResolved = dirtyAll and 0x70000.inv()
            if (maxLinesDefault != 0) {
                currentColorMatrix = null
                currentMaxLines = 1
            } else {
                currentColorMatrix = null
            }
        }
        composerImpl.V()
        composerImpl.K(568873230)
        val cell = model.cellModel
        // The cell is only clickable when it carries an action
        val clickModifier: Modifier
        if (cell.onClick != null) {
            composerImpl.K(568874952)
            val modelChanged = composerImpl.m(model)
            var onClick = composerImpl.h()
            // A new click lambda is made and given to C only when m(model) is true or h() returns
            // Composer.a_2.a; otherwise the lambda from h() is reused. It reads
            // model.cellModel.onClick at call time, so an onClick that is null by then does
            // nothing and yields Unit.
            if (modelChanged || onClick === Composer.a_2.a) {
                onClick = { model.cellModel.onClick?.invoke() ?: Unit }
                composerImpl.C(onClick)
            }
            val clickAction = onClick as () -> Unit
            composerImpl.U(false)
            // The click goes only on clickModifier. That modifier wraps the inner column, while
            // currentModifier goes to TableCell instead.
            clickModifier = androidx.compose.foundation.b_2.c(emptyModifier, false, null, null, clickAction, 7)
        } else {
            clickModifier = emptyModifier
        }
        composerImpl.U(false)
        // The outer node is built on emptyModifier, not currentModifier. Each node follows one
        // order: g(nodeConstructor) when O is set, else A(); then measure policy, locals, the hash
        // (written only when O is set or h() differs from the value read from P) and the
        // materialized modifier, each through M0.O_2.d.
        val boxPolicy = E.j_2.e(Alignment.a_2.a, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.P()
        val boxModifier = androidx.compose.ui.e_2.c(composerImpl, emptyModifier)
        val nodeConstructor = L0.g_2.a_2.b_6
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.g(nodeConstructor)
        } else {
            composerImpl.A()
        }
        val setMeasurePolicy = L0.g_2.a_2.f_4
        M0.O_2.d(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = L0.g_2.a_2.e_4
        M0.O_2.d(composerImpl, boxLocals, setLocals)
        val setHash = L0.g_2.a_2.i
        if (composerImpl.O || composerImpl.h() != boxHash) {
            n.g_2.b(boxHash, composerImpl, boxHash, setHash)
        }
        val setModifier = L0.g_2.a_2.c_4
        M0.O_2.d(composerImpl, boxModifier, setModifier)
        // The inner column holds the TableCell and then, when present, the error text.
        val columnModifier = androidx.compose.foundation.layout.g_2.s(clickModifier)
        val columnPolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composerImpl, 0)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.P()
        val columnMaterialized = androidx.compose.ui.e_2.c(composerImpl, columnModifier)
        composerImpl.s()
        // wrap is captured here so the content slot below reads the resolved wrapWidth, not the
        // raw argument.
        val wrap = currentWrapWidth
        if (composerImpl.O) {
            composerImpl.g(nodeConstructor)
        } else {
            composerImpl.A()
        }
        M0.O_2.d(composerImpl, columnPolicy, setMeasurePolicy)
        M0.O_2.d(composerImpl, columnLocals, setLocals)
        if (composerImpl.O || composerImpl.h() != columnHash) {
            n.g_2.b(columnHash, composerImpl, columnHash, setHash)
        }
        M0.O_2.d(composerImpl, columnMaterialized, setModifier)
        composerImpl.K(-709509611)
        val icon = cell.startIcon
        val leading: h0.a_2?
        if (icon == null) {
            leading = null
        } else {
            // The captured matrix decides whether the icon gets a colour filter from t0.a0_2. It
            // is null unless the branch that keeps the passed values ran.
            val matrix = currentColorMatrix
            leading = h0.b_2.c(1022692396, object : Function3<Any?, Any?, Any?, Any?> {
                override fun invoke(o2: Any?, o3: Any?, o4: Any?): Any? {
                    val slotModifier = o2 as Modifier
                    val slotComposer = o3 as Composer
                    val slotChanged = (o4 as Number).toInt()
                    // Slot skip test: the modifier's code (4 or 2 from J when the slot's caller
                    // gave none) with the slot's changed bits is masked with 0x13 and compared
                    // with 18, as in BadgeItem.
                    if (((if ((slotChanged and 6) == 0) slotChanged or (if (slotComposer.J(slotModifier)) 4 else 2)
                            else slotChanged) and 0x13) == 18 && slotComposer.t()) {
                        slotComposer.w()
                    } else {
                        val iconPolicy = E.j_2.e(Alignment.a_2.a, false)
                        val iconHash = slotComposer.E()
                        val iconLocals = slotComposer.z()
                        val iconModifier = androidx.compose.ui.e_2.c(slotComposer, slotModifier)
                        val iconConstructor = L0.g_2.a_2.b_6
                        // If u() returns null, the slot calls Z.j_2.g() and then throws
                        // NullPointerException, so no icon is drawn.
                        if (slotComposer.u() == null) {
                            Z.j_2.g()
                            throw NullPointerException()
                        }
                        slotComposer.s()
                        if (slotComposer.n()) {
                            slotComposer.g(iconConstructor)
                        } else {
                            slotComposer.A()
                        }
                        M0.O_2.d(slotComposer, iconPolicy, L0.g_2.a_2.f_4)
                        M0.O_2.d(slotComposer, iconLocals, L0.g_2.a_2.e_4)
                        val iconSetHash = L0.g_2.a_2.i
                        if (slotComposer.n() || slotComposer.h() != iconHash) {
                            x.S_2.a(iconHash, slotComposer, iconHash, iconSetHash)
                        }
                        M0.O_2.d(slotComposer, iconModifier, L0.g_2.a_2.c_4)
                        val boxScope = BoxScopeInstance
                        // The icon image comes from icon.resourceId. It is padded with
                        // paddingHorizontal and then paddingSmall three times, given
                        // Dimens.iconSize as its size and scaled with J0.l_2.a_2.c.
                        val painter = Q0.e_2.a(icon.resourceId, slotComposer, 0)
                        val contentScale = J0.l_2.a_2.c
                        val filterMatrix = matrix
                        val colorFilter = if (filterMatrix != null) t0.a0_2(filterMatrix) else null
                        val emptySlotModifier = Modifier.a_2.b
                        val padding = Dimens.paddingSmall
                        z.Y_2.a(painter, null,
                                androidx.compose.foundation.layout.g_2.q(androidx.compose.foundation.layout.f_2.i(
                                emptySlotModifier, Dimens.paddingHorizontal, padding, padding, padding), Dimens.iconSize),
                                null, contentScale, 0.0f, colorFilter, slotComposer, 24624, 40)
                        slotComposer.K(1021436500)
                        // Overlay image for selected items
                        if (model.isSelected) {
                            // The overlay is aligned inside the icon's box with Alignment.a_2.c
                            // and is drawn after the icon; items that are not selected draw only
                            // the icon.
                            val overlayModifier = with(boxScope) { emptySlotModifier.align(Alignment.a_2.c) }
                            z.Y_2.a(Q0.e_2.a(2131165500, slotComposer, 0), null, overlayModifier, null, null, 0.0f, null,
                                    slotComposer, 48, 120)
                        }
                        slotComposer.B()
                        slotComposer.I()
                    }
                    return Unit
                }
            }, composerImpl)
        }
        composerImpl.U(false)
        val cellColors = currentColors
        val lines = currentMaxLines
        val content = h0.b_2.c(1597311520, object : Function3<Any?, Any?, Any?, Any?> {
            override fun invoke(o2: Any?, o3: Any?, o4: Any?): Any? {
                val slotModifier = o2 as Modifier
                val slotComposer = o3 as Composer
                val slotChanged = (o4 as Number).toInt()
                if (((if ((slotChanged and 6) == 0) slotChanged or (if (slotComposer.J(slotModifier)) 4 else 2)
                        else slotChanged) and 0x13) == 18 && slotComposer.t()) {
                    slotComposer.w()
                } else {
                    // When wrap is true, g_2.u is applied to the slot modifier; when it is false,
                    // the modifier is left unchanged.
                    val textModifier = if (wrap) androidx.compose.foundation.layout.g_2.u(slotModifier) else slotModifier
                    val source = model.cellModel
                    // Only title and subtitle are copied into a fresh CellModel, so SimpleCell
                    // never sees the source cell's icons, actions or error; the slots and
                    // ErrorText handle those.
                    val textCell = CellModel(title = source.title, subtitle = source.subtitle)
                    // The cellColors() fallback only matters when currentColors is null, which
                    // happens only when a null passed value was kept.
                    SimpleCell(androidx.compose.foundation.layout.f_2.h(Modifier.a_2.b, Dimens.paddingHorizontal,
                            0.0f, 2).j(textModifier), textCell, cellColors ?: app.ui.components2.cellColors(), titleMaxLines = lines)
                }
                return Unit
            }
        }, composerImpl)
        // dirtyModifier keeps only the modifier group (bits 1–3) and becomes ErrorText's changed
        // value.
        val dirtyModifier = dirtyResolved and 0xe
        val shifted = dirtyResolved shl 3
        val trailingSlot = currentTrailing
        // Each wrapper turns a three-argument slot into TableCell's one-argument form by calling
        // it with currentComposer and 0, and a null leading or trailing slot stays null.
        // Dp(currentMinHeight) makes the minimum height; on the default path from ModelCardDefault
        // it becomes Dp(Dimens.paddingSmall.value).
        TableCell(currentModifier, leading?.let { slot -> { m: Modifier -> slot.invoke(m, currentComposer, 0) } },
                { m: Modifier -> content.invoke(m, currentComposer, 0) },
                trailingSlot?.let { slot -> { m: Modifier -> slot.invoke(m, currentComposer, 0) } }, Dp(currentMinHeight), null,
                null, cell.onLongPress, wrap)
        composerImpl.K(-709428284)
        // The error is drawn only for a non-null cell.error, after the TableCell. It is passed
        // defaults 0, so ErrorText uses currentModifier as given.
        val error = cell.error
        if (error != null) {
            ErrorText(dirtyModifier, 0, composerImpl, currentModifier, error)
        }
        composerImpl.U(false)
        composerImpl.U(true)
        composerImpl.U(true)
        currentWrapWidth = wrap
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // SliderContent receives the resolved values rather than the raw arguments, together with
        // the original changed and defaults.
        scope.d = SliderContent(currentModifier, model, currentTrailing, currentMinHeight, currentWrapWidth, currentColors,
                currentColorMatrix, currentMaxLines, changed, defaults)
    }
}

/**
 * Renders an error message in upper case inside a bordered row with a leading icon.
 *
 * @param modifier Layout modifier
 * @param error The error message to show
 */
fun ErrorText(changed: Int, defaults: Int, composer: Composer, modifier: Modifier, error: String) {
    // The arguments run changed and defaults first, then the composer, with modifier and error
    // last. ModelCard calls it with the card's modifier group bits and defaults 0.
    val composerImpl = composer.q(-476257653)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    // The error's code (32 or 16 from J) is folded in only for this test and is not kept in dirty.
    // As elsewhere, 18 after masking with 0x13 means both codes are false-case and bit 0 is clear.
    if (((if ((changed and 0x30) == 0) dirty or (if (composerImpl.J(error)) 32 else 16) else dirty) and 0x13) == 18
            && composerImpl.t()) {
        composerImpl.w()
    } else {
        val emptyModifier = Modifier.a_2.b
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        // Bottom padding of Dimens.paddingBottom goes on first. Then comes a border of
        // Dimens.borderWidth in the palette's borderColor with Dimens.cornerRadius corners, then
        // paddingHorizontal. The bottom space therefore lies outside the border and the horizontal
        // padding inside it.
        val paddedModifier = androidx.compose.foundation.layout.f_2.j(currentModifier, 0.0f, 0.0f, 0.0f,
                Dimens.paddingBottom, 7)
        val borderWidth = Dimens.borderWidth
        composerImpl.K(41216666)
        // The palette is read from PassengerTheme.localColors twice: here for the border and later
        // for the text colour.
        val localColors = PassengerTheme.localColors
        val colors = composerImpl.e(localColors) as ColorPalette
        composerImpl.U(false)
        val borderedModifier = androidx.compose.foundation.layout.f_2.f(z.m_2.a(paddedModifier, borderWidth,
                (colors.borderColor as t0.Y_2).a, L.g_2.b(Dimens.cornerRadius)), Dimens.paddingHorizontal)
        val verticalAlignment = Alignment.a_2.k
        val arrangement = E.d_2.a
        // Row children are spaced by Dimens.itemSpacing and aligned with Alignment.a_2.k.
        val rowPolicy = E.b0_2.a(E.d_2.g(Dimens.itemSpacing), verticalAlignment, composerImpl, 54)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.P()
        val rowModifier = androidx.compose.ui.e_2.c(composerImpl, borderedModifier)
        val nodeConstructor = L0.g_2.a_2.b_6
        composerImpl.s()
        if (composerImpl.O) {
            composerImpl.g(nodeConstructor)
        } else {
            composerImpl.A()
        }
        M0.O_2.d(composerImpl, rowPolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(composerImpl, rowLocals, L0.g_2.a_2.e_4)
        val setHash = L0.g_2.a_2.i
        if (composerImpl.O || composerImpl.h() != rowHash) {
            n.g_2.b(rowHash, composerImpl, rowHash, setHash)
        }
        M0.O_2.d(composerImpl, rowModifier, L0.g_2.a_2.c_4)
        val rowScope = E.f0_2.a
        // The icon has an empty content description and the colour t0.Y_2.j.
        R.t1_2.a(Q0.e_2.a(2131165524, composerImpl, 0), "", null, t0.Y_2.j, composerImpl, 3120, 4)
        val textModifier = rowScope.a(emptyModifier, 1.0f, true)
        composerImpl.K(71937340)
        val typography = TypographyPresets.defaultTypography
        composerImpl.U(false)
        val style = typography.label
        composerImpl.K(41216666)
        val textColors = composerImpl.e(localColors) as ColorPalette
        composerImpl.U(false)
        val textColor = textColors.error
        // Locale.ROOT makes the case change independent of the device language; for example, "card
        // expired" becomes "CARD EXPIRED" on every device.
        val upperCaseError = error.uppercase(Locale.ROOT)
        n4_2.b(upperCaseError, textModifier, textColor, 0L, null, null, null, 0L, null, f1.h_2(3), 0L, 2, false, 1, 0,
                null, style, composerImpl, 0, 3120, 54776)
        composerImpl.U(true)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // TextContent gets the original changed and defaults with the resolved modifier, so a
        // defaulted modifier is passed on as the empty one.
        scope.d = TextContent(changed, defaults, currentModifier, error)
    }
}

/**
 * Renders the view that fits the model's type:
 * - [HeaderCellModel]: a header cell
 * - [PaymentMethodItemModel]: an item cell inside an action container
 * - [PaymentMethodActionModel]: an action item
 *
 * Item and action models are preceded by a divider unless [index] is zero.
 *
 * @param modifier Layout modifier
 * @param model The model to render
 * @param editable Passed to the item cell; the action container is only enabled when this is set
 * and the cell has a swipe action
 * @param index Position of the model in its list
 * @param onClick Optional click callback for item cells
 */
fun ModelContent(
    modifier: Modifier,
    model: PaymentMethodListCallbacks,
    editable: Boolean,
    index: Int,
    onClick: Function0<Unit?>?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Groups: modifier at bit 1, model 4, editable 7, index 10, onClick 13. Defaults bits 1, 4 and
    // 0x10 mark modifier, editable and onClick; index has no default.
    val composerImpl = composer.q(-493420605)
    val modifierDefault = defaults and 1
    var currentModifier: Modifier
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // For the model, bit 0x40 in changed chooses m(model) over J(model) to produce the
        // 32-or-16 code.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.J(model) else composerImpl.m(model)) 32 else 16)
    }
    val editableDefault = defaults and 4
    var currentEditable = editable
    if (editableDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.c(editable)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.j(index)) 2048 else 1024)
    }
    val onClickDefault = defaults and 0x10
    var currentOnClick: Function0<Unit?>?
    if (onClickDefault != 0) {
        dirty = dirty or 0x6000
        currentOnClick = onClick
    } else if ((changed and 0x6000) == 0) {
        currentOnClick = onClick
        dirty = dirty or (if (composerImpl.m(onClick)) 16384 else 8192)
    } else {
        currentOnClick = onClick
    }
    // 0x2493 keeps bit 0 and the low code bit of all five groups, and 9362 is 0x2492. All five
    // codes must be false-case or forced, and bit 0 clear, for the body to be passed over.
    if ((dirty and 0x2493) == 9362 && composerImpl.t()) {
        composerImpl.w()
    } else {
        val emptyModifier: Modifier = Modifier.a_2.b
        if (modifierDefault != 0) {
            currentModifier = emptyModifier
        }
        if (editableDefault != 0) {
            currentEditable = false
        }
        if (onClickDefault != 0) {
            currentOnClick = null
        }
        val resolvedOnClick: Function0<Unit?>?
        if (model is HeaderCellModel) {
            composerImpl.K(-1495845704)
            composerImpl.K(41216666)
            val colors = composerImpl.e(PassengerTheme.localColors) as ColorPalette
            composerImpl.U(false)
            val headerColor = colors.headerBackground
            resolvedOnClick = currentOnClick
            HeaderCell(model, headerColor)
            composerImpl.U(false)
        } else if (model is PaymentMethodItemModel) {
            composerImpl.K(-1495644173)
            composerImpl.K(1337226335)
            // A divider precedes every item except at index 0: index 0 draws none, and index 1 and
            // later draw one inset by Dimens.dividerPadding in the palette's divider colour.
            if (index != 0) {
                composerImpl.K(41216666)
                val colors = composerImpl.e(PassengerTheme.localColors) as ColorPalette
                composerImpl.U(false)
                val dividerColor = colors.divider
                R.J0_2.a(androidx.compose.foundation.layout.f_2.h(emptyModifier, Dimens.dividerPadding, 0.0f, 2),
                        dividerColor, 0.0f, 0.0f, composerImpl, 6, 12)
            }
            composerImpl.U(false)
            // The container is enabled only when editable is true and the cell has a swipeAction;
            // editable false disables it even when a swipeAction exists.
            val containerEnabled = currentEditable && model.cellModel.swipeAction != null
            composerImpl.K(1337237691)
            // invalid is 1 when onClick's group equals 16384 (its true code), when the model's
            // group equals 32, or when bit 0x40 is set and m(model) is true. In those cases, or
            // when h() gives Composer.a_2.a, a new container callback is made and given to C.
            val invalid = (if ((dirty and 0xe000) != 16384) 0 else 1) or
                    (if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composerImpl.m(model))) 0 else 1)
            var callback = composerImpl.h()
            if (invalid == 0 && callback !== Composer.a_2.a) {
                resolvedOnClick = currentOnClick
            } else {
                resolvedOnClick = currentOnClick
                // The callback ignores its argument and calls the cell's swipeAction as it stands
                // at call time, returning Unit when that action is null.
                callback = { _: Any? -> model.cellModel.swipeAction?.invoke() ?: Unit }
                composerImpl.C(callback)
            }
            val containerCallback = callback as Function1<*, *>
            composerImpl.U(false)
            val cellModifier = currentModifier
            val cellEditable = currentEditable
            val cellOnClick = resolvedOnClick
            ActionContainers.actionContainer(containerEnabled, containerCallback, h0.b_2.c(65696111,
                    object : Function2<Any?, Any?, Any?> {
                override fun invoke(o2: Any?, o3: Any?): Any? {
                    val slotComposer = o2 as Composer
                    // This content slot has a single two-bit group: a value of 2 with t() true
                    // passes it over.
                    if (((o3 as Number).toInt() and 3) == 2 && slotComposer.t()) {
                        slotComposer.w()
                    } else {
                        val listModel: PaymentMethodListCallbacks = model
                        val itemModel: PaymentMethodItemModel = model
                        slotComposer.K(1272061062)
                        val modelChanged = slotComposer.m(listModel)
                        var primary = slotComposer.h()
                        val empty = Composer.a_2.a
                        if (modelChanged || primary === empty) {
                            // primary is rebuilt only when m(listModel) is true or h() gives the
                            // empty marker, and it becomes the expandable-icon click.
                            primary = CaltaRixResetLambda(listModel, 3)
                            slotComposer.C(primary)
                        }
                        val primaryAction = primary as Function0<*>
                        slotComposer.B()
                        slotComposer.K(1272055320)
                        val modelChangedAgain = slotComposer.m(listModel)
                        val clickCallback: Function0<Unit?>? = cellOnClick
                        // clickInvalid combines m(listModel) with J(cellOnClick), so a different
                        // onClick also produces a new long-click lambda.
                        val clickInvalid = modelChangedAgain or slotComposer.J(clickCallback)
                        var click = slotComposer.h()
                        if (clickInvalid || click === empty) {
                            // The revealed action is the cell's end icon (a card's delete) at work.
                            click = { itemModel.cellModel.endIcon?.onClick?.invoke() ?: Unit }
                            slotComposer.C(click)
                        }
                        val clickAction = click as Function0<*>
                        slotComposer.B()
                        // position is always 0 and startIconTint is null, while expanded follows
                        // the resolved editable flag.
                        SimpleCellContent(cellModifier, itemModel, startIconTint = null, position = 0, expanded = cellEditable,
                                onExpandableIconClicked = primaryAction as () -> Unit, onCellLongClicked = clickAction as () -> Unit)
                    }
                    return Unit
                }
            }, composerImpl), composerImpl, 384)
            composerImpl.U(false)
        } else {
            resolvedOnClick = currentOnClick
            if (model is PaymentMethodActionModel) {
                composerImpl.K(-1494566086)
                composerImpl.K(1337261823)
                // Actions follow the same divider rule as items: none at index 0.
                if (index != 0) {
                    composerImpl.K(41216666)
                    val colors = composerImpl.e(PassengerTheme.localColors) as ColorPalette
                    composerImpl.U(false)
                    val dividerColor = colors.divider
                    R.J0_2.a(androidx.compose.foundation.layout.f_2.h(emptyModifier, Dimens.dividerPadding, 0.0f, 2),
                            dividerColor, 0.0f, 0.0f, composerImpl, 6, 12)
                }
                composerImpl.U(false)
                // Only the modifier group (dirty and 0xe) is passed, so BadgeItem works out the
                // model's code itself through J.
                BadgeItem(currentModifier, model, composerImpl, dirty and 0xe)
                composerImpl.U(false)
            } else {
                composerImpl.K(-1494216096)
                composerImpl.U(false)
            }
        }
        currentOnClick = resolvedOnClick
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // IconContent receives the resolved modifier, editable and onClick, plus the original
        // changed and defaults.
        scope.d = IconContent(currentModifier, model, currentEditable, index, currentOnClick, changed, defaults)
    }
}

/** The trailing arrow of a card that opens something. */
private val clickableTrailing: Function3<Modifier, Composer, Int, Unit> = { slot, _, _ ->
    IconCell(slot, IconModel(app.R.drawable.arrow_forward_icon), t0.Y_2(t0.Y_2.j))
    Unit
}

/**
 * Renders [ModelCard] with its default settings, adding a trailing slot when the item's cell has an action.
 *
 * @param modifier Layout modifier
 * @param model The item model containing the cell data
 */
fun ModelCardDefault(modifier: Modifier, model: PaymentMethodItemModel, composer: Composer, changed: Int, defaults: Int) {
    val composerImpl = composer.q(-1060869627)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: Modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 6) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.m(model)) 32 else 16)
    }
    // The skip rule matches BadgeItem: 18 after masking with 0x13, with the model's code taken
    // from m(model).
    if ((dirty and 0x13) == 18 && composerImpl.t()) {
        composerImpl.w()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier.a_2.b
        }
        // The trailing slot is clickableTrailing only when the cell has an onClick, else null.
        // defaults 248 (0xF8) sets 8, 0x10, 0x20, 0x40 and 0x80, so ModelCard replaces the 0.0f,
        // false and 0 given here with Dimens.paddingSmall.value, false and one title line. Bit 4
        // stays clear, so the trailing argument is used, and dirty and 0x7e passes only the
        // modifier and model groups.
        ModelCard(currentModifier, model, if (model.cellModel.onClick != null) clickableTrailing else null,
                0.0f, false, null, null, 0, composerImpl, dirty and 0x7e, 248)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // ButtonContent receives the resolved modifier with the original changed and defaults.
        scope.d = ButtonContent(currentModifier, model, changed, defaults)
    }
}
