/*
 * Renders the onboarding terms-and-conditions screen as a chain of composable functions.
 * showTermsScreen reads the view model's continueEnabled value and caches three view-model
 * callbacks. showTermsLayout lays out a full-size column with the theme background, the logo and a
 * padded box, and showTermsBody fills that box with a heading, the linked-terms sentence and a
 * continue button. showLinkedTerms builds the underlined clickable sentence. Each function that
 * has parameters takes a changed bit field from its caller, with one slot per parameter starting
 * at bit 1, and ORs in 4 when comp.m or comp.c reports the argument as different and 2 otherwise.
 */
@file:JvmName("OnboardingComposables")

package app.onboarding2

import E.s_2
import E.v_2
import M0.O_2
import M0.d1_2
import R.n4_2
import R.o0_2
import R.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.booking.map.DeferredActionRunner
import app.coupon.model.PrimaryButtonModel
import androidx.compose.foundation.background
import androidx.compose.foundation.text.ClickableText
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.ui.components2.PrimaryButton
import t0.a1_2
import z.Y_2

/**
 * Has no inputs besides changed, so the only skip condition is changed == 0 together with
 * comp.t(); otherwise it draws the logo resource with content description "Logo" and the plain
 * modifier.
 */
fun showLogo(changed: Int, composer: Composer) {
    val comp = composer.q(-1467683643)
    if (changed == 0 && comp.t()) {
        comp.w()
    } else {
        val base = Modifier.a_2.b
        // The logo's modifier factory (app.modifiers.LogoModifierFactory) exists nowhere: the plain modifier.
        val modifier = base
        val alignment = Alignment.a_2.e
        Y_2.a(Q0.e_2.a(2131165638, comp, 0), "Logo", modifier, alignment, null, 0.0f, null, comp, 3120, 112)
    }
    val scopeUpdate = comp.W()
    if (scopeUpdate != null) {
        // The stored FlagsLambda captures the caller's original changed value, not any computed
        // flags.
        scopeUpdate.d = FlagsLambda(changed)
    }
}

/**
 * viewModel is the only parameter, so its slot is bits 1-2. (flags and 3) == 2 means bit 0 is
 * clear and the slot reports 2, which is the only case in which comp.t() is consulted before
 * comp.w().
 */
fun showTermsScreen(viewModel: OnboardingTermsViewModel, composer: Composer, changed: Int) {
    val comp = composer.q(274619550)
    val flags = if ((changed and 6) == 0) (if (comp.m(viewModel)) 4 else 2) or changed else changed
    if ((flags and 3) == 2 && comp.t()) {
        comp.w()
    } else {
        val state = dc.a_2.a(viewModel.continueEnabled, comp, 0)
        // A null state value counts as false, so the continue button is disabled until a true
        // value arrives.
        val value = state.value as Boolean?
        val flag = value ?: false
        // Each callback lives between its own comp.K and comp.U(false). It is rebuilt only when
        // comp.m(viewModel) reports a change or the stored slot holds Composer.a_2.a, so the
        // stored lambda is passed down again while viewModel stays the same.
        comp.K(1339578999)
        val changedA = comp.m(viewModel)
        var lambdaA = comp.h()
        val empty = Composer.a_2.a
        if (changedA || lambdaA === empty) {
            lambdaA = { viewModel.openTerms() }
            comp.C(lambdaA)
        }
        @Suppress("UNCHECKED_CAST")
        val lambdaAVal = lambdaA as () -> Unit
        comp.U(false)
        comp.K(1339581362)
        val changedB = comp.m(viewModel)
        var lambdaB = comp.h()
        if (changedB || lambdaB === empty) {
            lambdaB = { viewModel.openPrivacy() }
            comp.C(lambdaB)
        }
        @Suppress("UNCHECKED_CAST")
        val lambdaBVal = lambdaB as () -> Unit
        comp.U(false)
        comp.K(1339583398)
        val changedC = comp.m(viewModel)
        var lambdaC = comp.h()
        if (changedC || lambdaC === empty) {
            // The continue callback is a TermsLaunchLambda over the view model and is cached under
            // the same rule as the other two.
            lambdaC = TermsLaunchLambda(viewModel)
            comp.C(lambdaC)
        }
        @Suppress("UNCHECKED_CAST")
        val lambdaCVal = lambdaC as () -> Unit
        comp.U(false)
        // Passing 0 leaves every slot empty, so showTermsLayout compares each argument itself.
        showTermsLayout(flag, lambdaAVal, lambdaBVal, lambdaCVal, comp, 0)
    }
    val ctx = comp.W()
    if (ctx != null) {
        ctx.d = ComposeCallLambda(viewModel, changed)
    }
}

/**
 * Slots are continueEnabled at bits 1-3, onTermsClick at 4-6, onPrivacyClick at 7-9 and onContinue
 * at 10-12. continueEnabled goes through comp.c, and the callbacks go through comp.m.
 */
fun showTermsLayout(
    continueEnabled: Boolean,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onContinue: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val comp = composer.q(1852023315)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (comp.c(continueEnabled)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.m(onTermsClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.m(onPrivacyClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.m(onContinue)) 2048 else 1024)
    }
    // The mask 0x493 covers bits 0, 1, 4, 7 and 10, and 1170 is 2 + 16 + 128 + 1024, so the body
    // is skipped only when bit 0 is clear and every slot reports 2. If onContinue alone differs,
    // its slot gives 2048 instead of 1024, the test fails and the body runs.
    if ((dirty and 0x493) == 1170 && comp.t()) {
        comp.w()
    } else {
        val base = Modifier.a_2.b
        var mod1 = androidx.compose.foundation.layout.g_2.d(base, 1.0f)
        comp.K(41216666)
        // The palette is read from PassengerTheme.localColorPalette and supplies the column's
        // background color.
        val colorPalette = comp.e(PassengerTheme.localColorPalette) as ColorPalette
        comp.U(false)
        mod1 = mod1.background(colorPalette.background)
        val align = Alignment.a_2.n
        val colMeasure = s_2.a(E.d_2.c, align, comp, 48)
        val compositeKeyHash = comp.P
        val localMap = comp.P()
        val composedPtrInput = androidx.compose.ui.e_2.c(comp, mod1)
        val nodeFactory = L0.g_2.a_2.b_6
        // The node is written in a fixed order. It is created with nodeFactory when comp.O is set,
        // otherwise comp.A() is called. Then the measure policy, the local map, the composite key
        // hash and finally the modifier are written through the L0.g_2.a_2 setters. The inner box
        // and the other layouts here repeat this sequence.
        comp.s()
        if (comp.O) {
            comp.g(nodeFactory)
        } else {
            comp.A()
        }
        val setMeasurePolicy = L0.g_2.a_2.f_4
        O_2.d(comp, colMeasure, setMeasurePolicy)
        val setLocalMap = L0.g_2.a_2.e_4
        O_2.d(comp, localMap, setLocalMap)
        val setCompositeKeyHash = L0.g_2.a_2.i
        // The key hash is written only when comp.O is set or the stored comp.h() value differs
        // from compositeKeyHash.
        if (comp.O || comp.h() != compositeKeyHash) {
            n.g_2.b(compositeKeyHash, comp, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = L0.g_2.a_2.c_4
        O_2.d(comp, composedPtrInput, setModifier)
        // In column order, the item built with 0.3f comes above the logo and the one built with
        // 0.7f comes below it, before the box.
        A7.g_2.a(comp, v_2.a(base, 0.3f))
        showLogo(0, comp)
        A7.g_2.a(comp, v_2.a(base, 0.7f))
        comp.K(-442445211)
        val holder = comp.e(p0_2.a_5) as o0_2
        comp.U(false)
        val mod4 = androidx.compose.foundation.layout.f_2.f(
            androidx.compose.foundation.a_2.b(base, holder.j(), a1_2.a),
            Dimens.termsCardPadding
        )
        // The inner box reuses the outer column's nodeFactory and setters and only brings its own
        // policy, local map and modifier.
        val colMeasure2 = E.j_2.e(Alignment.a_2.a, false)
        val compositeKeyHash2 = comp.P
        val localMap2 = comp.P()
        val composedPtrInput2 = androidx.compose.ui.e_2.c(comp, mod4)
        comp.s()
        if (comp.O) {
            comp.g(nodeFactory)
        } else {
            comp.A()
        }
        O_2.d(comp, colMeasure2, setMeasurePolicy)
        O_2.d(comp, localMap2, setLocalMap)
        if (comp.O || comp.h() != compositeKeyHash2) {
            n.g_2.b(compositeKeyHash2, comp, compositeKeyHash2, setCompositeKeyHash)
        }
        O_2.d(comp, composedPtrInput2, setModifier)
        // dirty and 0x1ffe keeps bits 1-12 and clears bit 0. showTermsBody takes the same four
        // parameters in the same order, so every slot lines up without shifting.
        showTermsBody(continueEnabled, onTermsClick, onPrivacyClick, onContinue, comp, dirty and 0x1ffe)
        // There is one comp.U(true) for each comp.s() opened above: the first closes the inner
        // box, the second the outer column.
        comp.U(true)
        comp.U(true)
    }
    val frame = comp.W()
    if (frame != null) {
        frame.d = ToggleLambda(continueEnabled, onTermsClick, onPrivacyClick, onContinue, changed)
    }
}

/**
 * Uses the same four slots and skip test as showTermsLayout. It lays out a column with the
 * heading, termsSpacing, the linked-terms sentence and a full-width continue button preceded by
 * the same spacing.
 */
fun showTermsBody(
    continueEnabled: Boolean,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onContinue: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val comp = composer.q(-1974375558)
    var flags: Int
    if ((changed and 6) == 0) {
        flags = (if (comp.c(continueEnabled)) 4 else 2) or changed
    } else {
        flags = changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (comp.m(onTermsClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (comp.m(onPrivacyClick)) 256 else 128)
    }
    val dirty = if ((changed and 0xc00) == 0) flags or (if (comp.m(onContinue)) 2048 else 1024) else flags
    if ((dirty and 0x493) == 1170 && comp.t()) {
        comp.w()
    } else {
        val base = Modifier.a_2.b
        val colMeasure = s_2.a(E.d_2.c, Alignment.a_2.m, comp, 0)
        val compositeKeyHash = comp.P
        val localMap = comp.P()
        val composedPtrInput = androidx.compose.ui.e_2.c(comp, base)
        val nodeFactory = L0.g_2.a_2.b_6
        comp.s()
        if (comp.O) {
            comp.g(nodeFactory)
        } else {
            comp.A()
        }
        O_2.d(comp, colMeasure, L0.g_2.a_2.f_4)
        O_2.d(comp, localMap, L0.g_2.a_2.e_4)
        val setCompositeKeyHash = L0.g_2.a_2.i
        if (comp.O || comp.h() != compositeKeyHash) {
            n.g_2.b(compositeKeyHash, comp, compositeKeyHash, setCompositeKeyHash)
        }
        O_2.d(comp, composedPtrInput, L0.g_2.a_2.c_4)
        val strRes = Dm.a_2.f(2131952253, comp)
        comp.K(71937340)
        val textSizeCls = TypographyPresets.defaultTypography.body
        comp.U(false)
        val headingStyle = TypographyPresets.defaultTypography.heading
        comp.K(-442445211)
        val holder2 = comp.e(p0_2.a_5) as o0_2
        comp.U(false)
        n4_2.b(
            strRes, null, holder2.g(), 0L, null, null,
            null, 0L, null, null,
            0L, 0, false, 0, 0, null,
            headingStyle, comp, 0, 0, 65530
        )
        val spacing = Dimens.termsSpacing
        A7.g_2.a(comp, androidx.compose.foundation.layout.g_2.e(base, spacing))
        // Shifting right by 3 and masking with 0x7e moves onTermsClick from bits 4-6 to bits 1-3
        // and onPrivacyClick from 7-9 to 4-6. For example, a changed onTermsClick is 32 here and
        // arrives as 4, which showLinkedTerms reads as changed.
        showLinkedTerms(onTermsClick, onPrivacyClick, comp, (dirty shr 3) and 0x7e)
        val paddedMod = androidx.compose.foundation.layout.f_2.j(
            androidx.compose.foundation.layout.g_2.d(base, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13
        )
        val mod2 = androidx.compose.ui.platform.j_2.a(paddedMod, "OnboardingTermsAndConditionsContinueButton")
        val btnLabel = Dm.a_2.f(2131951794, comp)
        comp.K(-1438445281)
        // The onContinue slot is bits 10-12, and 2048 there means comp.m reported a new callback,
        // so a new DeferredActionRunner wraps it. Otherwise the stored wrapper is reused.
        val changedContinue = (dirty and 0x1c00) == 2048
        var lambdaCont = comp.h()
        if (changedContinue || lambdaCont === Composer.a_2.a) {
            lambdaCont = DeferredActionRunner(onContinue, 2)
            comp.C(lambdaCont)
        }
        @Suppress("UNCHECKED_CAST")
        val openLambda = lambdaCont as () -> Unit
        comp.U(false)
        // continueEnabled becomes the model's isEnabled, so the button follows the view model's
        // flag.
        val buttonModel = PrimaryButtonModel(btnLabel, isEnabled = continueEnabled, onClick = openLambda)
        PrimaryButton(mod2, buttonModel, null, null, false, 0, null, null, null, comp, 6, 508)
        comp.U(true)
    }
    val ctx = comp.W()
    if (ctx != null) {
        ctx.d = ToggleStateLambda(continueEnabled, onTermsClick, onPrivacyClick, onContinue, changed)
    }
}

/**
 * Slots are onTermsClick at bits 1-3 and onPrivacyClick at bits 4-6. The mask 0x13 (bits 0, 1 and
 * 4) must equal 18 (2 + 16) before comp.t() is consulted.
 */
fun showLinkedTerms(onTermsClick: () -> Unit, onPrivacyClick: () -> Unit, composer: Composer, changed: Int) {
    val comp = composer.q(1246536821)
    var bits: Int
    if ((changed and 6) == 0) {
        bits = (if (comp.m(onTermsClick)) 4 else 2) or changed
    } else {
        bits = changed
    }
    if ((changed and 0x30) == 0) {
        bits = bits or (if (comp.m(onPrivacyClick)) 32 else 16)
    }
    if ((bits and 0x13) == 18 && comp.t()) {
        comp.w()
    } else {
        val str1 = Dm.a_2.f(2131951682, comp)
        val str2 = Dm.a_2.f(2131952261, comp)
        val str3 = Dm.a_2.f(2131952257, comp)
        // The full sentence is a further string resource formatted with str1, str2 and str3. str2
        // and str3 are the two link texts located in it below.
        val semantics = Dm.a_2.g(2131952260, arrayOf(str1, str2, str3), comp)
        val builder = U0.b_2.a_2()
        builder.c(semantics)
        // Both link texts are underlined inside the full sentence
        val underline = f1.i_2.c
        val urlTerms = U0.w_2(
            0L, 0L, null, null, null, null, null, 0L, null,
            null, null, 0L, underline, null, 61439
        )
        // The span starts at the first index of str2 in the sentence and ends that many characters
        // later. A five-character link text found at index 7 covers 7 to 12, and only the first
        // occurrence is styled.
        val idx1 = semantics.indexOf(str2)
        val end1 = semantics.indexOf(str2)
        builder.a(urlTerms, idx1, str2.length + end1)
        val urlPrivacy = U0.w_2(
            0L, 0L, null, null, null, null, null, 0L, null,
            null, null, 0L, underline, null, 61439
        )
        val idx2 = semantics.indexOf(str3)
        val end2 = semantics.indexOf(str3)
        builder.a(urlPrivacy, idx2, str3.length + end2)
        val annStr = builder.h()
        val mod = androidx.compose.foundation.layout.g_2.d(Modifier.a_2.b, 1.0f)
        comp.K(71937340)
        val titleCls = TypographyPresets.defaultTypography.body
        comp.U(false)
        val titleStyle = TypographyPresets.defaultTypography.bodyText
        comp.K(41216666)
        val palette = comp.e(PassengerTheme.localColorPalette) as ColorPalette
        comp.U(false)
        // bodyText and palette.secondary are passed to U0.G_2.a, and the result becomes the base
        // style of the whole clickable text.
        val spanStyle = U0.G_2.a(titleStyle, palette.secondary, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214)
        comp.K(-1710592811)
        // The click handler is rebuilt when comp.J reports a new sentence or link text, or when a
        // callback slot reports 4 for onTermsClick or 32 for onPrivacyClick. ClickableText calls
        // it with the clicked character offset.
        val changed6 = comp.J(semantics) or comp.J(str2) or ((bits and 0xe) == 4) or comp.J(str3) or
            ((bits and 0x70) == 32)
        var lambda6 = comp.h()
        if (changed6 || lambda6 === Composer.a_2.a) {
            val termsCtx = TextRangeLambda(semantics, str2, onTermsClick, str3, onPrivacyClick)
            comp.C(termsCtx)
            lambda6 = termsCtx
        }
        @Suppress("UNCHECKED_CAST")
        val onTextClick = lambda6 as (Int) -> Unit
        comp.U(false)
        ClickableText(annStr, mod, spanStyle, onClick = onTextClick)
    }
    val frame8 = comp.W()
    if (frame8 != null) {
        frame8.d = ComposeBranchLambda(onTermsClick, onPrivacyClick, changed)
    }
}
