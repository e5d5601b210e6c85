/*
 * Draws two route-sheet pieces. showDragSheet is a column whose title is shown or hidden by
 * whether text is non-empty, followed by a progress indicator tagged dragHandle. showWhereToButton
 * is a full-width, bordered, clickable box holding a placeholder label. Both merge the caller's
 * changed bits with per-argument checks and call comp.w() when every slot reports unchanged and
 * comp.t() holds. Otherwise they cache state or lambdas through comp.h() and comp.C, then write a
 * layout node's policy, local map, key hash and modifier in that order.
 */
@file:JvmName("SheetComposables")

package app.route3

import E.s_2
import M0.O_2
import R.n4_2
import R.q_2
import Z.C1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.TypographyPresets
import app.ui.components2.AnimatedVisibilityWithCompletion
import app.ui.components2.ProgressSection

/**
 * Slots are modifier at bits 1-3, text at 4-6 and onAnimationEnd at 7-9. modifier and text are
 * compared with comp.J, the callback with comp.m. The skip mask 0x93 (bits 0, 1, 4 and 7) must
 * equal 146 (2 + 16 + 128).
 */
fun showDragSheet(changed: Int, composer: Composer, modifier: Modifier, text: String?, onAnimationEnd: () -> Unit) {
    val comp = composer.q(1125778694)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (comp.J(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.J(text)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.m(onAnimationEnd)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && comp.t()) {
        comp.w()
    } else {
        comp.K(-58457587)
        // The expanded flag is recreated whenever the text changes
        val shouldExpand = (dirty and 0x70) == 32
        var expanded = comp.h()
        if (shouldExpand || expanded === Composer.a_2.a) {
            // Starts true only for non-null, non-empty text, so null or an empty string starts
            // hidden.
            expanded = q_2.i(text != null && text.isNotEmpty(), C1_2.a)
            comp.C(expanded)
        }
        @Suppress("UNCHECKED_CAST")
        val isExpanded = expanded as MutableState<Boolean>
        comp.U(false)
        val columnScope = s_2.a(E.d_2.c, Alignment.a_2.m, comp, 0)
        val compositeKeyHash = comp.P
        val localMap = comp.P()
        val composeLayoutPolicy = androidx.compose.ui.e_2.c(comp, modifier)
        val nodeFactory = L0.g_2.a_2.b_6
        comp.s()
        if (comp.O) {
            comp.g(nodeFactory)
        } else {
            comp.A()
        }
        O_2.d(comp, columnScope, L0.g_2.a_2.f_4)
        O_2.d(comp, localMap, L0.g_2.a_2.e_4)
        val setCompositeKeyHash = L0.g_2.a_2.i
        if (comp.O || comp.h() != compositeKeyHash) {
            n.g_2.b(compositeKeyHash, comp, compositeKeyHash, setCompositeKeyHash)
        }
        O_2.d(comp, composeLayoutPolicy, L0.g_2.a_2.c_4)
        // The wrapper gets the current expanded value, onAnimationEnd and title content built from
        // text. Its flags pass the onAnimationEnd slot through unchanged at bits 7-9, because it
        // is also the third argument here, and put 0xc00 in the content slot.
        AnimatedVisibilityWithCompletion(
            null,
            isExpanded.value,
            onAnimationEnd,
            h0.b_2.c(-1512328535, ToolbarTitleLambda(text), comp),
            comp, (dirty and 0x380) or 0xc00, 1
        )
        // The gap below the title is expandedSpacing when expanded and collapsedSpacing otherwise.
        // Each branch has its own comp.K key.
        val expandedNow: Boolean = isExpanded.value
        val handle = Modifier.a_2.b
        if (expandedNow) {
            comp.K(-1807601556)
            A7.g_2.a(comp, androidx.compose.foundation.layout.g_2.e(handle, Dimens.expandedSpacing))
            comp.U(false)
        } else {
            comp.K(-1807521266)
            A7.g_2.a(comp, androidx.compose.foundation.layout.g_2.e(handle, Dimens.collapsedSpacing))
            comp.U(false)
        }
        // The full-width indicator tagged dragHandle comes after the gap and is followed by
        // dragHandleSpacing.
        ProgressSection.ProgressIndicator(
            androidx.compose.ui.platform.j_2.a(androidx.compose.foundation.layout.g_2.d(handle, 1.0f), "dragHandle"),
            comp, 6
        )
        A7.g_2.a(comp, androidx.compose.foundation.layout.g_2.e(handle, Dimens.dragHandleSpacing))
        comp.U(true)
    }
    val endRestartGroup = comp.W()
    if (endRestartGroup != null) {
        endRestartGroup.d = FieldLambda(changed, modifier, text, onAnimationEnd)
    }
}

/**
 * onClick is the only parameter, at bits 1-3. (flags and 3) == 2 is the skip test.
 */
fun showWhereToButton(onClick: () -> Unit, composer: Composer, changed: Int) {
    val comp = composer.q(-1792401924)
    var flags: Int
    if ((changed and 6) == 0) {
        flags = (if (comp.m(onClick)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((flags and 3) == 2 && comp.t()) {
        comp.w()
    } else {
        val density = Modifier.a_2.b
        comp.K(-1639344113)
        // SemanticsLambda captures nothing, so it is created only when the slot is empty and no
        // argument is checked.
        var cachedSemantics = comp.h()
        val empty = Composer.a_2.a
        if (cachedSemantics === empty) {
            cachedSemantics = SemanticsLambda()
            comp.C(cachedSemantics)
        }
        val semantics = cachedSemantics as SemanticsLambda
        comp.U(false)
        val modifier = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.ui.platform.j_2.a(S0.n_2.a(density, false, semantics), "where_to_button"), 1.0f
        )
        val padding = Dimens.whereToButtonPadding
        // The tag, semantics and full width come first. Horizontal padding, the theme background
        // and the medium shape follow.
        val theme = jl.a_2.a(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.h(modifier, padding, 0.0f, 2),
                AppTheme.colors.background,
                t0.a1_2.a
            ),
            AppTheme.shapes.medium
        )
        comp.K(-1639335143)
        // (flags and 0xe) == 4 means onClick changed, so a new ActionWrapper is stored. Otherwise
        // the stored wrapper is passed on again.
        val onClickInvalidated = (flags and 0xe) == 4
        var cachedOnClick = comp.h()
        if (onClickInvalidated || cachedOnClick === empty) {
            cachedOnClick = ActionWrapper(onClick)
            comp.C(cachedOnClick)
        }
        @Suppress("UNCHECKED_CAST")
        val clickAction = cachedOnClick as () -> Unit
        comp.U(false)
        // Then come the cached click action, a width-1 border in AppTheme.colors.border with the
        // medium shape, and whereToButtonPadding again inside the border.
        val bordered = androidx.compose.foundation.layout.f_2.f(
            z.m_2.a(
                androidx.compose.foundation.b_2.c(theme, false, null, null, clickAction, 7),
                1,
                AppTheme.colors.border,
                AppTheme.shapes.medium
            ),
            padding
        )
        val boxPolicy = E.j_2.e(Alignment.a_2.d, false)
        val compositeKeyHash = comp.P
        val localMap = comp.P()
        val composeLayoutPolicy = androidx.compose.ui.e_2.c(comp, bordered)
        val nodeFactory = L0.g_2.a_2.b_6
        comp.s()
        if (comp.O) {
            comp.g(nodeFactory)
        } else {
            comp.A()
        }
        O_2.d(comp, boxPolicy, L0.g_2.a_2.f_4)
        O_2.d(comp, localMap, L0.g_2.a_2.e_4)
        val setCompositeKeyHash = L0.g_2.a_2.i
        if (comp.O || comp.h() != compositeKeyHash) {
            n.g_2.b(compositeKeyHash, comp, compositeKeyHash, setCompositeKeyHash)
        }
        O_2.d(comp, composeLayoutPolicy, L0.g_2.a_2.c_4)
        // The placeholder string is drawn in AppTheme.contentColors.secondary with the button
        // label style.
        val wherePlaceholderText = Dm.a_2.f(2131952370, comp)
        AppTheme.typography
        val labelStyle = TypographyPresets.button.label
        n4_2.b(
            wherePlaceholderText, null, AppTheme.contentColors.secondary, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, labelStyle, comp, 0, 0, 65530
        )
        comp.U(true)
    }
    val endRestartGroup = comp.W()
    if (endRestartGroup != null) {
        endRestartGroup.d = RetainedActionLambda(onClick, changed)
    }
}
