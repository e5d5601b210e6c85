/*
 * Draws the app's buttons with Jetpack Compose, calling the Composer directly and tracking
 * argument changes in packed bit groups. PrimaryButton, PrimaryButtonColored and ModelButton each
 * fill in default styles, colours and cases from theme reads, then call StyledButton. StyledButton
 * stores a PermissionCancelAction as the click handler and passes a ButtonContentLambda as the
 * content. That lambda calls ButtonLabels to draw the title and the optional subtitle in a centred
 * column, while ActionableTextButton and Spacer draw on their own. Each of the seven functions
 * registers a lambda on the scope from W() that calls it again with changed or 1, passing back any
 * values it resolved.
 */
@file:JvmName("ButtonsKt")

package app.ui.components2

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.SelectableButtonModel
import app.coupon.model.PrimaryButtonModel
import app.screens.caltarix.CaltaRixResetLambda
import app.text.TextCaseFormatter
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets

/**
 * Draws the model's text inside a clickable call built from actionableTextModel.onClick and
 * enabled, optionally underlined. defaults bit 16 means the caller left underlined to its default.
 */
fun ActionableTextButton(
    modifier: Modifier,
    actionableTextModel: ActionableTextModel,
    color: Long,
    textStyle: U0.G_2,
    underlined: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // These are reassigned by the default-resolution step and then captured by the restart lambda,
    // so they must be vars rather than the read-only parameters.
    var color = color
    var underlined = underlined
    val composerImpl = composer.q(-1757015663)
    // The parameter bit groups are three bits wide and start at bit 1: modifier uses bits 1–3, the
    // model 4–6, color 7–9, textStyle 10–12 and underlined 13–15. A group is only filled here when
    // the caller's changed bits for it are zero. It gets 4 when J(modifier) returns true and 2
    // otherwise.
    var dirty = if (changed and 6 == 0) (if (composerImpl.J(modifier)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        dirty = dirty or if (composerImpl.J(actionableTextModel)) 32 else 16
    }
    // color and textStyle are not compared: their groups get the fixed lower value, 128 and 1024.
    if (changed and 384 == 0) {
        dirty = dirty or 128
    }
    if (changed and 3072 == 0) {
        dirty = dirty or 1024
    }
    val defaultsBit4 = defaults and 16
    // When underlined is defaulted, its whole group is set to 24576, both bits, so the value
    // passed in is not examined.
    if (defaultsBit4 != 0) {
        dirty = dirty or 24576
    } else if (changed and 24576 == 0) {
        dirty = dirty or if (composerImpl.c(underlined)) 16384 else 8192
    }
    val resultStyle: U0.G_2
    // 9363 picks the low bit of every group plus bit 0. Equality with 9362 holds only when bit 0
    // is clear and every group carries its lower value (2, 16, 128, 1024, 8192). For example, if
    // J(actionableTextModel) had been true, bit 5 would be set and bit 4 clear, the masked value
    // would lack 16, and the body would run.
    if (dirty and 9363 == 9362 && composerImpl.t()) {
        composerImpl.w()
        resultStyle = textStyle
    } else {
        composerImpl.p0()
        val dirty1: Int
        // Bit 0 of changed is set only by the restart lambda below. When b0() is also false, the
        // values resolved on the earlier pass are kept and nothing is recomputed.
        if (changed and 1 != 0 && !composerImpl.b0()) {
            composerImpl.w()
            resultStyle = textStyle
            // 8064 covers bits 7–12, the color and textStyle groups. They are cleared because
            // those two values may have just been replaced.
            dirty1 = dirty and 8064.inv()
        } else {
            // In this path, color comes from h() of the value read through e(R.p0_2.a_5), and the
            // style is compactTypography.bodyText. underlined becomes false only when defaults bit
            // 16 is set.
            composerImpl.K(-442445211)
            val contentColor = composerImpl.e(R.p0_2.a_5) as R.o0_2
            composerImpl.U(false)
            color = contentColor.h()
            composerImpl.K(71937340)
            val typography = TypographyPresets.defaultTypography
            composerImpl.U(false)
            resultStyle = TypographyPresets.compactTypography.bodyText
            dirty1 = dirty and 8064.inv()
            if (defaultsBit4 != 0) {
                underlined = false
            }
        }
        composerImpl.V()
        // The padding and colours are computed outside the slot lambda, so they are read once per
        // pass, not on each call of the slot.
        val padding = L.g_2.a(50)
        val colors = R.b0_2.a(color, 0L, 0L, composerImpl, 0, 14)
        // The slot lambda captures these copies rather than the vars, so it sees the values
        // resolved in this pass.
        val underlinedCopy = underlined
        val styleCopy = resultStyle
        val slot = h0.b_2.c(2059960225, { _: E.e0_2, composer1: Composer, changed1: Int ->
            if (changed1 and 17 == 16 && composer1.t()) {
                composer1.w()
            } else {
                // Text decoration is f1.i_2.c only when underlined; otherwise null is passed.
                val decoration = if (underlinedCopy) f1.i_2.c else null
                val text = actionableTextModel.text
                composer1.K(-442445211)
                // The text colour is re-read inside the slot, from e() of the same value that
                // supplied the button colour's h().
                val contentColor1 = composer1.e(R.p0_2.a_5) as R.o0_2
                composer1.B()
                R.n4_2.b(
                    text,
                    null,
                    contentColor1.e(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    decoration,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    styleCopy,
                    composer1,
                    0,
                    0,
                    65274
                )
            }
        }, composerImpl)
        R.h0_2.a(
            actionableTextModel.onClick,
            modifier,
            actionableTextModel.enabled,
            null,
            null,
            padding,
            null,
            colors,
            null,
            slot,
            composerImpl,
            dirty1 shl 3 and 112 or 805306368,
            344
        )
    }
    // W() may return null. Only when it does not is the restart lambda attached.
    val scope = composerImpl.W()
    if (scope != null) {
        // The restart passes the resolved color, resultStyle and underlined, with changed or 1, so
        // the branch at 58 keeps them.
        scope.d = { composer1: Composer, _: Int ->
            ActionableTextButton(
                modifier,
                actionableTextModel,
                color,
                resultStyle,
                underlined,
                composer1,
                changed or 1,
                defaults
            )
        }
    }
}

/**
 * Shared button body for the other button functions. It is drawn only when model.isVisible. Clicks
 * go to a stored PermissionCancelAction, and the content is a ButtonContentLambda. The bits of
 * defaults used here are 32 (contentStyle), 256 (hasBorder), 512 (borderColor), 1024 (enabled),
 * 2048 (maxLines) and 4096 (iconModifier).
 */
fun StyledButton(
    modifier: Modifier,
    model: PrimaryButtonModel,
    colors: R.w0_2,
    color: Long,
    titleStyle: U0.G_2,
    contentStyle: U0.G_2?,
    titleCase: TextCase,
    subtitleCase: TextCase,
    hasBorder: Boolean,
    borderColor: Long,
    enabled: Boolean,
    maxLines: Int,
    iconModifier: Modifier?,
    composer: Composer,
    changed: Int,
    changed2: Int,
    defaults: Int
) {
    var contentStyle = contentStyle
    var borderColor = borderColor
    var maxLines = maxLines
    var hasBorder = hasBorder
    var enabled = enabled
    val composerImpl = composer.q(-2058769785)
    // The first ten parameters take three-bit groups of dirty, bits 1 to 30. enabled, maxLines and
    // iconModifier overflow into dirty2, bits 1–9.
    var dirty = if (changed and 6 == 0) (if (composerImpl.J(modifier)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        dirty = dirty or if (composerImpl.J(model)) 32 else 16
    }
    if (changed and 384 == 0) {
        dirty = dirty or if (composerImpl.J(colors)) 256 else 128
    }
    if (changed and 3072 == 0) {
        dirty = dirty or if (composerImpl.k(color)) 2048 else 1024
    }
    if (changed and 24576 == 0) {
        dirty = dirty or if (composerImpl.J(titleStyle)) 16384 else 8192
    }
    if (changed and 196608 == 0) {
        // A defaulted contentStyle is never compared and always gets 65536, because its value will
        // be replaced.
        dirty = dirty or if (defaults and 32 == 0 && composerImpl.J(contentStyle)) 131072 else 65536
    }
    if (changed and 1572864 == 0) {
        dirty = dirty or if (composerImpl.J(titleCase)) 1048576 else 524288
    }
    if (changed and 12582912 == 0) {
        dirty = dirty or if (composerImpl.J(subtitleCase)) 8388608 else 4194304
    }
    val hasBorderBit = defaults and 256
    if (hasBorderBit != 0) {
        dirty = dirty or 100663296
    } else if (changed and 100663296 == 0) {
        dirty = dirty or if (composerImpl.c(hasBorder)) 67108864 else 33554432
    }
    if (changed and 805306368 == 0) {
        dirty = dirty or if (defaults and 512 == 0 && composerImpl.k(borderColor)) 536870912 else 268435456
    }
    val enabledBit = defaults and 1024
    // The defaulted enabled group becomes 6, both bits, so the comparison is skipped.
    var dirty2: Int = if (enabledBit != 0) {
        changed2 or 6
    } else if (changed2 and 6 == 0) {
        changed2 or if (composerImpl.c(enabled)) 4 else 2
    } else {
        changed2
    }
    val maxLinesBit = defaults and 2048
    if (maxLinesBit != 0) {
        dirty2 = dirty2 or 48
    } else if (changed2 and 48 == 0) {
        dirty2 = dirty2 or if (composerImpl.j(maxLines)) 32 else 16
    }
    val iconBit = defaults and 4096
    if (iconBit != 0) {
        dirty2 = dirty2 or 384
    } else if (changed2 and 384 == 0) {
        dirty2 = dirty2 or if (composerImpl.J(iconModifier)) 256 else 128
    }
    val resultModifier: Modifier?
    if (dirty and 306783379 == 306783378 && dirty2 and 147 == 146 && composerImpl.t()) {
        composerImpl.w()
        resultModifier = iconModifier
    } else {
        composerImpl.p0()
        if (changed and 1 != 0 && !composerImpl.b0()) {
            composerImpl.w()
            if (defaults and 32 != 0) {
                // 458752 is bits 16–18, the contentStyle group. 1879048192 is bits 28–30, the
                // borderColor group. Both are cleared when their value is a default.
                dirty = dirty and 458752.inv()
            }
            resultModifier = iconModifier
            dirty = if (defaults and 512 != 0) dirty and 1879048192.inv() else dirty
        } else {
            if (defaults and 32 != 0) {
                composerImpl.K(71937340)
                val typography = TypographyPresets.defaultTypography
                composerImpl.U(false)
                // Defaults: contentStyle becomes defaultTypography.subHead, hasBorder false,
                // borderColor h() of the value read via e(R.p0_2.a_5), enabled false, maxLines 5
                // and iconModifier plain Modifier.
                contentStyle = TypographyPresets.defaultTypography.subHead
                dirty = dirty and 458752.inv()
            }
            if (hasBorderBit != 0) {
                hasBorder = false
            }
            if (defaults and 512 != 0) {
                composerImpl.K(-442445211)
                val contentColor = composerImpl.e(R.p0_2.a_5) as R.o0_2
                composerImpl.U(false)
                borderColor = contentColor.h()
                dirty = dirty and 1879048192.inv()
            }
            if (enabledBit != 0) {
                enabled = false
            }
            if (maxLinesBit != 0) {
                maxLines = 5
            }
            resultModifier = if (iconBit != 0) {
                Modifier
            } else {
                iconModifier
            }
        }
        composerImpl.V()
        // context is read on every pass that runs the body, because it feeds both the click action
        // and its invalidation check.
        val context = composerImpl.e(LocalContext) as Context
        if (model.isVisible) {
            // The caller's modifier is combined with one built from Dimens.buttonMinHeight before
            // being passed on.
            val modifier2 = modifier.j(
                androidx.compose.foundation.layout.g_2.b(Modifier, 0.0f, Dimens.buttonMinHeight, 1)
            )
            // Clickability comes from the model: enabled and not loading. For example, isEnabled
            // true with isLoading true gives false.
            val buttonEnabled = model.isEnabled && !model.isLoading
            val elevationValue = 0.0f
            val elevation = R.b0_2.b(elevationValue, elevationValue, elevationValue, 0.0f, 0.0f, composerImpl, 438, 24)
            val padding = L.g_2.a(50)
            // A border is built from 1 and borderColor only when hasBorder is set. Otherwise null
            // goes to the button.
            val border = if (hasBorder) Xk.a_2.a(1, borderColor) else null
            composerImpl.K(-681936884)
            // The stored action is rebuilt when the enabled group reads 4, when m(context) returns
            // true, or when the model group reads 32. Otherwise the value from h() is kept, unless
            // it equals Composer.Empty, in which case a new one is created and passed to C.
            val invalid = (dirty2 and 14 == 4) or composerImpl.m(context) or (dirty and 112 == 32)
            var remembered = composerImpl.h()
            if (invalid || remembered === Composer.Empty) {
                remembered = PermissionCancelAction(enabled, context, model)
                composerImpl.C(remembered)
            }
            // The stored value is cast back to a plain no-argument function. This holds only
            // because the branch above creates nothing but PermissionCancelAction at this slot.
            val onClick = remembered as () -> Unit
            composerImpl.U(false)
            R.h0_2.a(
                onClick,
                modifier2,
                buttonEnabled,
                null,
                elevation,
                padding,
                border,
                colors,
                null,
                h0.b_2.c(
                    -336908004,
                    ButtonContentLambda(
                        model,
                        color,
                        titleStyle,
                        contentStyle,
                        titleCase,
                        subtitleCase,
                        maxLines,
                        resultModifier
                    ),
                    composerImpl
                ),
                composerImpl,
                (dirty shl 15 and 29360128) or 805306368,
                264
            )
        }
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // The restart passes resultModifier and the resolved contentStyle, hasBorder, borderColor,
        // enabled and maxLines. changed2 is passed as received.
        scope.d = { composer1: Composer, _: Int ->
            StyledButton(
                modifier,
                model,
                colors,
                color,
                titleStyle,
                contentStyle,
                titleCase,
                subtitleCase,
                hasBorder,
                borderColor,
                enabled,
                maxLines,
                resultModifier,
                composer1,
                changed or 1,
                changed2,
                defaults
            )
        }
    }
}

/**
 * Lays out the title and, if present, the subtitle of a PrimaryButtonModel in a column centred
 * horizontally. Both use the same color, and each is cased by its own TextCase.
 */
fun ButtonLabels(
    model: PrimaryButtonModel,
    color: Long,
    titleStyle: U0.G_2,
    subtitleStyle: U0.G_2,
    titleCase: TextCase,
    subtitleCase: TextCase,
    maxLines: Int,
    @SuppressLint("ModifierParameter") modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.q(-311062940)
    // Eight parameters take the groups at bits 1–24, in argument order, from model to modifier.
    var dirty = if (changed and 6 == 0) (if (composerImpl.J(model)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        dirty = dirty or if (composerImpl.k(color)) 32 else 16
    }
    if (changed and 384 == 0) {
        dirty = dirty or if (composerImpl.J(titleStyle)) 256 else 128
    }
    if (changed and 3072 == 0) {
        dirty = dirty or if (composerImpl.J(subtitleStyle)) 2048 else 1024
    }
    if (changed and 24576 == 0) {
        dirty = dirty or if (composerImpl.J(titleCase)) 16384 else 8192
    }
    if (196608 and changed == 0) {
        dirty = dirty or if (composerImpl.J(subtitleCase)) 131072 else 65536
    }
    if (1572864 and changed == 0) {
        dirty = dirty or if (composerImpl.j(maxLines)) 1048576 else 524288
    }
    if (12582912 and changed == 0) {
        dirty = dirty or if (composerImpl.J(modifier)) 8388608 else 4194304
    }
    // 4793491 is bit 0 plus the low bits of the eight groups. The body is skipped only when every
    // group holds its lower value and t() is true.
    if (dirty and 4793491 == 4793490 && composerImpl.t()) {
        composerImpl.w()
    } else {
        // Column node with centered children, built through the layout node factory
        val horizontalAlignment = Alignment.CenterHorizontally
        val measurePolicy = E.s_2.a(E.d_2.c, horizontalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.P()
        val materializedModifier = androidx.compose.ui.e_2.c(composerImpl, Modifier)
        val nodeConstructor = L0.g_2.a_2.b_6
        composerImpl.s()
        // Field O picks between g(nodeConstructor) and A(). In both paths the measure policy,
        // locals, key hash and modifier are written afterwards through M0.O_2.d.
        if (composerImpl.O) {
            composerImpl.g(nodeConstructor)
        } else {
            composerImpl.A()
        }
        M0.O_2.d(composerImpl, measurePolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(composerImpl, localMap, L0.g_2.a_2.e_4)
        val setCompositeKeyHash = L0.g_2.a_2.i
        // The key hash is written when O is set or when h() differs from the hash read at 384.
        if (composerImpl.O || composerImpl.h() != compositeKeyHash) {
            n.g_2.b(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        M0.O_2.d(composerImpl, materializedModifier, L0.g_2.a_2.c_4)
        // The case is chosen by ordinal: 0 keeps the text as is, 1 upper-cases it with Kotlin's
        // locale-independent uppercase (so "pay now" becomes "PAY NOW"), and 2 goes through
        // TextCaseFormatter.capitalize. Any other ordinal throws NoWhenBranchMatchedException.
        val s: String = when (titleCase.ordinal) {
            0 -> model.title
            1 -> model.title.uppercase()
            2 -> TextCaseFormatter.capitalize(model.title)
            else -> throw NoWhenBranchMatchedException()
        }
        // i6 moves the color group from bits 4–6 to bits 7–9. The title's first flag word also
        // takes the modifier group, moved from 22–24 down to 4–6 by shr 18.
        val i6 = dirty shl 3 and 896
        R.n4_2.b(
            s,
            modifier,
            color,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            maxLines,
            0,
            null,
            titleStyle,
            composerImpl,
            dirty shr 18 and 112 or i6,
            dirty shr 9 and 7168 or 48 or (dirty shl 12 and 3670016),
            55288
        )
        // This K call is balanced by the U(false) at 465. It wraps the optional subtitle, so that
        // call pair happens whether or not a subtitle exists.
        composerImpl.K(-1685652242)
        val subtitle = model.subtitle
        if (subtitle != null) {
            // The subtitle alone is preceded by an element given a modifier built with 4. No
            // subtitle means only the title is emitted.
            A7.g_2.a(composerImpl, androidx.compose.foundation.layout.g_2.e(Modifier, 4))
            val b2 = when (subtitleCase.ordinal) {
                0 -> subtitle
                1 -> subtitle.uppercase()
                2 -> TextCaseFormatter.capitalize(subtitle)
                else -> throw NoWhenBranchMatchedException()
            }
            // The subtitle uses no modifier and no line limit from the arguments. It only shares
            // color and the i6 flags with the title.
            R.n4_2.b(
                b2,
                null,
                color,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleStyle,
                composerImpl,
                i6,
                dirty shl 9 and 3670016,
                65530
            )
        }
        composerImpl.U(false)
        // The final U(true) is paired with the node opened at 388.
        composerImpl.U(true)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = { composer1: Composer, _: Int ->
            ButtonLabels(
                model,
                color,
                titleStyle,
                subtitleStyle,
                titleCase,
                subtitleCase,
                maxLines,
                modifier,
                composer1,
                changed or 1
            )
        }
    }
}

/**
 * Passes color, wrapped by t0.Y_2, and g1.e_2(10) to LoadingAnimation. The skip check tests only
 * bits 0–1 of the single color group.
 */
fun Spacer(
    color: Long,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.q(-1419276832)
    val changed2 = if (changed and 6 == 0) (if (composerImpl.k(color)) 4 else 2) or changed else changed
    if (changed2 and 3 == 2 && composerImpl.t()) {
        composerImpl.w()
    } else {
        LoadingAnimation(t0.Y_2(color), g1.e_2(10))
    }
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = { composer1: Composer, _: Int -> Spacer(color, composer1, changed or 1) }
    }
}

/**
 * Fills in defaults for a theme-coloured button and forwards to StyledButton. defaults bits: 4
 * titleStyle, 8 subtitleStyle, 16 hasBorder, 128 titleCase, 256 subtitleCase.
 */
fun PrimaryButton(
    modifier: Modifier,
    primaryButtonModel: PrimaryButtonModel,
    titleStyle: U0.G_2?,
    subtitleStyle: U0.G_2?,
    hasBorder: Boolean,
    maxLines: Int,
    iconModifier: Modifier?,
    titleCase: TextCase?,
    subtitleCase: TextCase?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var titleStyle = titleStyle
    var subtitleStyle = subtitleStyle
    var titleCase = titleCase
    var subtitleCase = subtitleCase
    var hasBorder = hasBorder
    var maxLines = maxLines
    val composerImpl = composer.q(-1826525262)
    var dirty = if (changed and 6 == 0) (if (composerImpl.J(modifier)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        dirty = dirty or if (composerImpl.J(primaryButtonModel)) 32 else 16
    }
    if (changed and 384 == 0) {
        // A defaulted style is never compared and takes the lower group value, because the style
        // is replaced below.
        dirty = dirty or if (defaults and 4 == 0 && composerImpl.J(titleStyle)) 256 else 128
    }
    if (changed and 3072 == 0) {
        dirty = dirty or if (defaults and 8 == 0 && composerImpl.J(subtitleStyle)) 2048 else 1024
    }
    val defaultsBit4 = defaults and 16
    if (defaultsBit4 != 0) {
        dirty = dirty or 24576
    } else if (changed and 24576 == 0) {
        dirty = dirty or if (composerImpl.c(hasBorder)) 16384 else 8192
    }
    // 1769472 fills the maxLines (bits 16–18) and iconModifier (19–21) groups with fixed bits,
    // without comparing them. 14352384 adds bits 22–23 for a defaulted titleCase.
    var dirty1 = 1769472 or dirty
    val defaults4 = defaults and 128
    if (defaults4 != 0) {
        dirty1 = 14352384 or dirty
    } else if (changed and 12582912 == 0) {
        dirty1 = dirty1 or if (composerImpl.J(titleCase)) 8388608 else 4194304
    }
    val defaults5 = defaults and 256
    if (defaults5 != 0) {
        dirty1 = dirty1 or 100663296
    } else if (changed and 100663296 == 0) {
        dirty1 = dirty1 or if (composerImpl.J(subtitleCase)) 67108864 else 33554432
    }
    val modifier2: Modifier?
    if (dirty1 and 38347923 == 38347922 && composerImpl.t()) {
        composerImpl.w()
        modifier2 = iconModifier
    } else {
        composerImpl.p0()
        if (changed and 1 != 0 && !composerImpl.b0()) {
            composerImpl.w()
            // 896 is bits 7–9 (titleStyle) and 7168 is bits 10–12 (subtitleStyle). These groups
            // are cleared when the values came from defaults.
            if (defaults and 4 != 0) {
                dirty1 = dirty1 and 896.inv()
            }
            if (defaults and 8 != 0) {
                dirty1 = dirty1 and 7168.inv()
            }
            modifier2 = iconModifier
        } else {
            if (defaults and 4 != 0) {
                composerImpl.K(71937340)
                val typography = TypographyPresets.defaultTypography
                composerImpl.U(false)
                // The default title is compactTypography.buttonText and the default subtitle is
                // defaultTypography.subHead. Both cases default to SENTENCE_CASE.
                titleStyle = TypographyPresets.compactTypography.buttonText
                dirty1 = dirty1 and 896.inv()
            }
            if (defaults and 8 != 0) {
                composerImpl.K(71937340)
                val typography = TypographyPresets.defaultTypography
                composerImpl.U(false)
                subtitleStyle = TypographyPresets.defaultTypography.subHead
                dirty1 = dirty1 and 7168.inv()
            }
            if (defaultsBit4 != 0) {
                hasBorder = false
            }
            if (defaults4 != 0) {
                titleCase = TextCase.SENTENCE_CASE
            }
            if (defaults5 != 0) {
                subtitleCase = TextCase.SENTENCE_CASE
            }
            maxLines = 5
            modifier2 = Modifier
        }
        composerImpl.V()
        val contentPadding = R.b0_2.a
        composerImpl.K(-442445211)
        val colorsLocal = R.p0_2.a_5
        val colors = composerImpl.e(colorsLocal) as R.o0_2
        composerImpl.U(false)
        // The container colour is h() of the value from e(R.p0_2.a_5), read once for buttonColors.
        // The same value is read again for its e(), which becomes the label colour.
        val buttonColors = R.b0_2.a(colors.h(), 0L, 0L, composerImpl, 0, 14)
        composerImpl.K(-442445211)
        val colors1 = composerImpl.e(colorsLocal) as R.o0_2
        composerImpl.U(false)
        val e1 = colors1.e()
        val i9 = dirty1 shl 6
        val i10 = dirty1 shr 3
        // The non-null assertions throw NullPointerException if a caller passes null for a style
        // or case without setting its defaults bit.
        StyledButton(
            modifier,
            primaryButtonModel,
            buttonColors,
            e1,
            titleStyle!!,
            subtitleStyle!!,
            titleCase!!,
            subtitleCase!!,
            false,
            0L,
            hasBorder,
            maxLines,
            modifier2!!,
            composerImpl,
            (dirty1 and 0x7e) or (0xe000 and i9) or (i9 and 0x70000) or (0x380000 and i10) or (i10 and 0x1c00000),
            (dirty1 shr 12) and 0x3fe,
            768
        )
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // Passes the resolved styles, cases, hasBorder and maxLines, plus modifier2, so the keep
        // branch reuses them.
        scope.d = { composer1: Composer, _: Int ->
            PrimaryButton(
                modifier,
                primaryButtonModel,
                titleStyle,
                subtitleStyle,
                hasBorder,
                maxLines,
                modifier2,
                titleCase,
                subtitleCase,
                composer1,
                changed or 1,
                defaults
            )
        }
    }
}

/**
 * A button whose container, label and border colours come from color1, color2 and color3. The
 * label and border colours switch to the palette surface colour when the model is disabled.
 * defaults bits: 1 modifier, 4 color1, 8 color2, 16 color3, 32 titleStyle, 128 maxLines, 256
 * iconModifier.
 */
fun PrimaryButtonColored(
    modifier: Modifier,
    primaryButtonModel: PrimaryButtonModel,
    color1: Long,
    color2: Long,
    color3: Long,
    titleStyle: U0.G_2?,
    subtitleStyle: U0.G_2?,
    maxLines: Int,
    iconModifier: Modifier?,
    titleCase: TextCase?,
    subtitleCase: TextCase?,
    composer: Composer,
    changed: Int,
    changed2: Int,
    defaults: Int
) {
    var color1 = color1
    var color2 = color2
    var color3 = color3
    var titleStyle = titleStyle
    var maxLines = maxLines
    val composerImpl = composer.q(-1279281835)
    val defaults1 = defaults and 1
    // A defaulted modifier gets group 6 at once, so J(modifier) is not called.
    var dirty: Int = if (defaults1 != 0) {
        changed or 6
    } else if (changed and 6 == 0) {
        (if (composerImpl.J(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 48 == 0) {
        dirty = dirty or if (composerImpl.J(primaryButtonModel)) 32 else 16
    }
    val defaults2 = defaults and 4
    if (defaults2 != 0) {
        dirty = dirty or 384
    } else if (changed and 384 == 0) {
        dirty = dirty or if (composerImpl.k(color1)) 256 else 128
    }
    if (changed and 3072 == 0) {
        dirty = dirty or if (defaults and 8 == 0 && composerImpl.k(color2)) 2048 else 1024
    }
    if (changed and 24576 == 0) {
        dirty = dirty or if (defaults and 16 == 0 && composerImpl.k(color3)) 16384 else 8192
    }
    if (changed and 196608 == 0) {
        dirty = dirty or if (defaults and 32 == 0 && composerImpl.J(titleStyle)) 131072 else 65536
    }
    if (changed and 1572864 == 0) {
        // subtitleStyle is never compared: its group is fixed at 524288.
        dirty = dirty or 524288
    }
    val defaults8 = defaults and 128
    if (defaults8 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 12582912 == 0) {
        dirty = dirty or if (composerImpl.j(maxLines)) 8388608 else 4194304
    }
    val defaults9 = defaults and 256
    if (defaults9 != 0) {
        dirty = dirty or 100663296
    } else if (changed and 100663296 == 0) {
        dirty = dirty or if (composerImpl.J(iconModifier)) 67108864 else 33554432
    }
    // 805306368 fills bits 28–29, the titleCase group. The second word gets 6 for subtitleCase,
    // both uncompared.
    var dirty2 = 805306368 or dirty
    val changed4 = changed2 or 6
    val modifier2: Modifier
    val titleCase2: TextCase?
    val subtitleCase2: TextCase?
    val subtitleStyle2: U0.G_2?
    val modifier3: Modifier?
    if (dirty2 and 306783379 == 306783378 && changed4 and 3 == 2 && composerImpl.t()) {
        composerImpl.w()
        modifier2 = modifier
        titleCase2 = titleCase
        subtitleCase2 = subtitleCase
        subtitleStyle2 = subtitleStyle
        modifier3 = iconModifier
    } else {
        composerImpl.p0()
        val dirty3: Int
        if (changed and 1 != 0 && !composerImpl.b0()) {
            composerImpl.w()
            if (defaults and 8 != 0) {
                dirty2 = dirty2 and 7168.inv()
            }
            if (defaults and 16 != 0) {
                dirty2 = dirty2 and 57344.inv()
            }
            // 3670016 is bits 19–21, the subtitleStyle group. It is cleared on both paths.
            dirty3 = (if (defaults and 32 != 0) dirty2 and 458752.inv() else dirty2) and 3670016.inv()
            modifier2 = modifier
            subtitleStyle2 = subtitleStyle
            modifier3 = iconModifier
            titleCase2 = titleCase
            subtitleCase2 = subtitleCase
        } else {
            modifier2 = if (defaults1 != 0) Modifier else modifier
            if (defaults2 != 0) {
                // A defaulted color1 becomes t0.Y_2.i. Defaulted color2 and color3 both take h()
                // from the value read via e(R.p0_2.a_5).
                color1 = t0.Y_2.i
            }
            if (defaults and 8 != 0) {
                composerImpl.K(-442445211)
                val colors = composerImpl.e(R.p0_2.a_5) as R.o0_2
                composerImpl.U(false)
                color2 = colors.h()
                dirty2 = dirty2 and 7168.inv()
            }
            if (defaults and 16 != 0) {
                composerImpl.K(-442445211)
                val colors = composerImpl.e(R.p0_2.a_5) as R.o0_2
                composerImpl.U(false)
                color3 = colors.h()
                dirty2 = dirty2 and 57344.inv()
            }
            if (defaults and 32 != 0) {
                composerImpl.K(71937340)
                val typography = TypographyPresets.defaultTypography
                composerImpl.U(false)
                titleStyle = TypographyPresets.compactTypography.buttonText
                dirty2 = dirty2 and 458752.inv()
            }
            composerImpl.K(71937340)
            val typography = TypographyPresets.defaultTypography
            composerImpl.U(false)
            subtitleStyle2 = TypographyPresets.defaultTypography.subHead
            dirty3 = dirty2 and 3670016.inv()
            maxLines = if (defaults8 != 0) 5 else maxLines
            modifier3 = if (defaults9 != 0) Modifier else iconModifier
            titleCase2 = TextCase.SENTENCE_CASE
            subtitleCase2 = titleCase2
        }
        composerImpl.V()
        val contentPadding = R.b0_2.a
        // (dirty3 shr 6) and 0x0e moves the color1 group from bits 7–9 to 1–3, which is color1's
        // place as the first argument. 0x180 fixes the next group.
        val buttonColors = R.b0_2.a(color1, 0L, t0.Y_2.i, composerImpl, ((dirty3 shr 6) and 0x0e) or 0x180, 10)
        composerImpl.K(-132851002)
        val enabled = primaryButtonModel.isEnabled
        // The label colour follows primaryButtonModel.isEnabled only. A disabled model uses
        // palette.surface.a from PassengerTheme.shapeDefault, whatever color2 is.
        val contentColor = if (enabled) {
            color2
        } else {
            composerImpl.K(41216666)
            val palette = composerImpl.e(PassengerTheme.shapeDefault) as ColorPalette
            composerImpl.U(false)
            palette.surface.a
        }
        composerImpl.U(false)
        composerImpl.K(-132846839)
        // The border colour uses the same enabled test, with the same surface fallback.
        // StyledButton is always asked to draw a border here.
        val borderColor = if (enabled) {
            color3
        } else {
            composerImpl.K(41216666)
            val palette = composerImpl.e(PassengerTheme.shapeDefault) as ColorPalette
            composerImpl.U(false)
            palette.surface.a
        }
        composerImpl.U(false)
        StyledButton(
            modifier2,
            primaryButtonModel,
            buttonColors,
            contentColor,
            titleStyle!!,
            subtitleStyle2!!,
            titleCase2!!,
            subtitleCase2!!,
            true,
            borderColor,
            false,
            maxLines,
            modifier3!!,
            composerImpl,
            (dirty3 and 0x0e)
                    or 0x6000000
                    or (dirty3 and 0x70)
                    or ((dirty3 shr 3) and 0xe000)
                    or ((dirty3 shr 9) and 0x380000)
                    or ((changed4 shl 21) and 0x1c00000),
            (dirty3 shr 18) and 0x3f0,
            1024
        )
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // The restart passes modifier2, subtitleStyle2, modifier3 and both resolved cases in place
        // of the originals.
        scope.d = { composer1: Composer, _: Int ->
            PrimaryButtonColored(
                modifier2,
                primaryButtonModel,
                color1,
                color2,
                color3,
                titleStyle,
                subtitleStyle2,
                maxLines,
                modifier3,
                titleCase2,
                subtitleCase2,
                composer1,
                changed or 1,
                changed2,
                defaults
            )
        }
    }
}

/**
 * Draws a SelectableButtonModel as a StyledButton whose colours depend on isSelected. Clicks go to
 * a stored CaltaRixResetLambda built with 2.
 */
fun ModelButton(
    modifier: Modifier,
    model: SelectableButtonModel<*>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.q(-712725523)
    var changed2 = if (changed and 6 == 0) (if (composerImpl.J(modifier)) 4 else 2) or changed else changed
    if (changed and 48 == 0) {
        // When changed bit 64 is clear, J(model) decides the group; when it is set, m(model) does.
        changed2 = changed2 or if (if (changed and 64 == 0) composerImpl.J(model) else composerImpl.m(model)) 32 else 16
    }
    if (changed2 and 19 == 18 && composerImpl.t()) {
        composerImpl.w()
    } else {
        val containerColor: Long
        // Selected gives container palette.primary and label onPrimaryContainer. Unselected gives
        // primaryContainer and onPrimary.
        if (model.isSelected) {
            composerImpl.K(632650879)
            composerImpl.K(41216666)
            val palette = composerImpl.e(PassengerTheme.shapeDefault) as ColorPalette
            composerImpl.U(false)
            containerColor = palette.primary.a
        } else {
            composerImpl.K(632652040)
            composerImpl.K(41216666)
            val palette = composerImpl.e(PassengerTheme.shapeDefault) as ColorPalette
            composerImpl.U(false)
            containerColor = palette.primaryContainer.a
        }
        composerImpl.U(false)
        val contentColor: Long
        if (model.isSelected) {
            composerImpl.K(632654918)
            composerImpl.K(41216666)
            val palette = composerImpl.e(PassengerTheme.shapeDefault) as ColorPalette
            composerImpl.U(false)
            contentColor = palette.onPrimaryContainer.a
        } else {
            composerImpl.K(632656287)
            composerImpl.K(41216666)
            val palette = composerImpl.e(PassengerTheme.shapeDefault) as ColorPalette
            composerImpl.U(false)
            contentColor = palette.onPrimary.a
        }
        composerImpl.U(false)
        val text = model.text
        composerImpl.K(632661596)
        // The onClick is rebuilt when the model changed; otherwise the remembered
        // CaltaRixResetLambda is reused so the button sees a stable lambda.
        val invalid = (changed2 and 112 == 32) || (changed2 and 64 != 0 && composerImpl.m(model))
        var remembered = composerImpl.h()
        if (invalid || remembered === Composer.Empty) {
            remembered = CaltaRixResetLambda(model, 2)
            composerImpl.C(remembered)
        }
        val onClick = remembered as () -> Unit
        composerImpl.U(false)
        // A fresh PrimaryButtonModel is built from only the text and the stored onClick, on each
        // pass that runs this body.
        val model2 = PrimaryButtonModel(text, onClick = onClick)
        val buttonColors = R.b0_2.a(containerColor, 0L, 0L, composerImpl, 0, 14)
        // A border in palette.disabled is drawn only while the model is unselected.
        val isNotSelected = !model.isSelected
        composerImpl.K(41216666)
        val palette = composerImpl.e(PassengerTheme.shapeDefault) as ColorPalette
        composerImpl.U(false)
        val borderColor = palette.disabled.a
        composerImpl.K(71937340)
        val typography = TypographyPresets.defaultTypography
        composerImpl.U(false)
        val subHead = TypographyPresets.compactTypography.subHead
        val textCase = TextCase.SENTENCE_CASE
        val subtitleTextCase = textCase
        StyledButton(
            modifier,
            model2,
            buttonColors,
            contentColor,
            subHead,
            null,
            textCase,
            subtitleTextCase,
            isNotSelected,
            borderColor,
            false,
            0,
            null,
            composerImpl,
            changed2 and 14 or 14155776,
            0,
            7200
        )
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // The restart passes the same modifier and model with changed or 1.
        scope.d = { composer1: Composer, _: Int -> ModelButton(modifier, model, composer1, changed or 1) }
    }
}

/**
 * Content of StyledButton's button: the model's labels in the given colour, styles, cases and line
 * limit; with no content style the subtitle takes the title's.
 */
class ButtonContentLambda(
    private val model: PrimaryButtonModel,
    private val color: Long,
    private val titleStyle: U0.G_2,
    private val contentStyle: U0.G_2?,
    private val titleCase: TextCase,
    private val subtitleCase: TextCase,
    private val maxLines: Int,
    private val modifier: Modifier?
) : (E.e0_2, Composer, Int) -> Unit {
    /**
     * Skips when bits 0 and 4 of changed give 16 and t() is true. Otherwise a null contentStyle
     * falls back to titleStyle, and a null modifier to Modifier, before calling ButtonLabels with
     * changed 0.
     */
    override fun invoke(scope: E.e0_2, composer: Composer, changed: Int) {
        if (changed and 17 == 16 && composer.t()) {
            composer.w()
        } else {
            ButtonLabels(model, color, titleStyle, contentStyle ?: titleStyle, titleCase, subtitleCase, maxLines, modifier ?: Modifier, composer, 0)
        }
    }
}
