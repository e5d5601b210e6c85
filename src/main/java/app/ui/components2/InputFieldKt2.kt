/*
 * Composes a search text field from a SearchItemCellModel. InputField remembers a focus flag
 * seeded from state.isFocused and a focus requester, builds optional label and clear-button slots,
 * picks field colors from AppTheme and hands value, handlers, modifiers and slots to d4_2.a. The
 * same focusRequester is attached to the field modifier, captured by the clear action and, when
 * state.requestFocus and enabled both hold, used by a focus effect. Handlers that capture state
 * are rebuilt whenever m(state) returns true.
 */
package app.ui.components2

import R.N2_2
import R.Q3_2
import R.d4_2
import R.n4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.addresssearch.PrebookingDestinationHandler
import focus.FocusRequesters
import handlers.ValueChangeHandler
import input.ClearInputAction
import app.coupon.model.SearchItemCellModel
import app.booking.compose.TextFieldSelectionUpdater
import app.theme.ColorPalette
import app.theme.PassengerTheme
import app.theme.TypographyPresets

@Tk.d_2
fun InputField(state: SearchItemCellModel, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    val composerQ = composer.q(489845448)
    // State uses bits 0-2 and modifier bits 3-5 of dirty; with defaults bit 2 set (for example
    // defaults = 2), the modifier slot is forced to 0x30 and Modifier.a_2.b replaces the argument.
    var dirty = if ((changed and 6) == 0) (if (composerQ.m(state)) 4 else 2) or changed else changed
    val modifierMissing = defaults and 2
    var modifierD = modifier
    if (modifierMissing != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerQ.J(modifier)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composerQ.t()) {
        composerQ.w()
    } else {
        modifierD = if (modifierMissing != 0) Modifier.a_2.b else modifierD
        composerQ.K(1101860072)
        var rememberedState = composerQ.h()
        val empty = Composer.a_2.a
        if (rememberedState == empty) {
            // Seeded once, when the slot holds the empty marker; a later state.isFocused value
            // does not reseed it.
            rememberedState = R.q_2.i(state.isFocused, Z.C1_2.a)
            composerQ.C(rememberedState)
        }
        val focusedState = rememberedState as MutableState<*>
        val rememberedRequester = TextFieldSelectionUpdater.nextGroup(composerQ, false, 1101862111)
        // When nextGroup returns the empty marker, a new requester comes from
        // FocusRequesters.create; otherwise the remembered one is reused, so the clear action, the
        // field modifier and the focus effect share one instance.
        val focusRequester = (if (rememberedRequester == empty) FocusRequesters.create(composerQ) else rememberedRequester) as r0.B_2
        composerQ.U(false)
        val textValue = state.textValue
        val value = textValue.value as a1.M_2
        val shapes: N2_2 = AppTheme.shapes(composerQ)
        AppTheme.typography(composerQ)
        val textStyle = TypographyPresets.compactTypography.body
        composerQ.K(1101873906)
        val label = state.label
        // The label slot is only composed when the model has a label
        val labelContent: h0.a_2? = if (label == null) null else h0.b_2.c(588852145, { composer1: Composer, changed1: Int ->
            if ((changed1 and 3) == 2 && composer1.t()) {
                composer1.w()
            } else {
                composer1.K(71937340)
                composer1.B()
                val labelStyle = TypographyPresets.defaultTypography.body
                composer1.K(41216666)
                val colorPalette = composer1.e(PassengerTheme.shapeDefault) as ColorPalette
                composer1.B()
                val labelColor = colorPalette.muted
                n4_2.b(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelStyle, composer1, 0, 3120, 55290)
            }
        }, composerQ)
        composerQ.U(false)
        composerQ.K(1101886110)
        val textLength = (textValue.value as a1.M_2).a.i.length
        val enabled = state.enabled
        // The clear button is only shown for non-empty, enabled input with a clear action
        val trailingContent: h0.a_2? = if (textLength > 0 && state.onClear != null && enabled) h0.b_2.c(1202405701, { composer1: Composer, changed1: Int ->
            if ((changed1 and 3) == 2 && composer1.t()) {
                composer1.w()
            } else {
                composer1.K(56523913)
                val stateChanged = composer1.m(state)
                var rememberedClear = composer1.h()
                if (stateChanged || rememberedClear == Composer.a_2.a) {
                    rememberedClear = ClearInputAction(2, focusRequester, state)
                    composer1.C(rememberedClear)
                }
                val onClear = rememberedClear as () -> Unit
                composer1.B()
                R.s1_2.a(onClear, null, false, null, InputFieldSingletons.trailingIcon, composer1, 24576, 14)
            }
        }, composerQ) else null
        composerQ.U(false)
        val accentColor = AppTheme.colors(composerQ).i()
        val transparent = t0.Y_2.i
        val outlineColor = AppTheme.extendedColors(composerQ).h()
        val contentColor = AppTheme.colors(composerQ).b()
        val contentColor2 = AppTheme.colors(composerQ).b()
        // contentColor and contentColor2 come from the same colors().b() call, and transparent
        // fills three consecutive color slots.
        val fieldColors: R.E0_2 = Q3_2.h(contentColor, contentColor2, accentColor, outlineColor, transparent, transparent, transparent, 0L, 0L, 0L, 0L, composerQ, 2096912)
        // The chain wraps modifierD with 1.0f, then passes it to z.m_2.a with 1, colors().g() and
        // shapes().a, and ends with focusRequester; focus.a_2.a below extends it with the focus
        // listener.
        val fieldModifier = androidx.compose.ui.focus.d_2.a(
            z.m_2.a(
                androidx.compose.foundation.layout.g_2.d(modifierD, 1.0f),
                1,
                AppTheme.colors(composerQ).g(),
                AppTheme.shapes(composerQ).a
            ),
            focusRequester
        )
        composerQ.K(1101934209)
        val stateChanged = composerQ.m(state)
        var rememberedFocusHandler = composerQ.h()
        if (stateChanged || rememberedFocusHandler == empty) {
            // StateChangeListener receives both state and focusedState and is rebuilt only when
            // m(state) returns true or the slot is empty.
            rememberedFocusHandler = StateChangeListener(state, focusedState)
            composerQ.C(rememberedFocusHandler)
        }
        val onFocusChanged = rememberedFocusHandler as Function1<Any?, Unit>
        composerQ.U(false)
        val focusModifier = androidx.compose.ui.focus.a_2.a(fieldModifier, onFocusChanged)
        composerQ.K(1101865481)
        val stateChanged2 = composerQ.m(state)
        var rememberedValueHandler = composerQ.h()
        if (stateChanged2 || rememberedValueHandler == empty) {
            rememberedValueHandler = ValueChangeHandler(state, 3)
            composerQ.C(rememberedValueHandler)
        }
        val onValueChange = rememberedValueHandler as Function1<Any?, Unit>
        composerQ.U(false)
        val shape = shapes.a
        // The enabled flag is state.enabled, so a disabled field still shows its label but never
        // the clear button, which also needs enabled.
        d4_2.a(value, onValueChange, focusModifier, state.enabled, false, textStyle, null, labelContent, null, trailingContent, false, null, null, null, true, 0, 0, null, shape, fieldColors, composerQ, 0, 24576)
        // The effect block is composed only while requestFocus and enabled both hold; it passes
        // Unit as the key with a PrebookingDestinationHandler built once around focusRequester.
        if (state.requestFocus && enabled) {
            composerQ.K(1101941969)
            var rememberedEffect = composerQ.h()
            if (rememberedEffect == empty) {
                rememberedEffect = PrebookingDestinationHandler(focusRequester, 2)
                composerQ.C(rememberedEffect)
            }
            val focusEffect = rememberedEffect as Function1<Any?, Any?>
            composerQ.U(false)
            Z.V_2.b(Unit, focusEffect, composerQ)
        }
    }
    val scope = composerQ.W()
    if (scope != null) {
        // modifierD is Modifier.a_2.b when the default was taken on the drawn path, but the
        // caller's modifier on the skipped path.
        scope.d = InputFieldRestart(state, modifierD, changed, defaults)
    }
}
