/*
 * Six functions draw buttons and surfaces with one shared flow. Each builds a dirty bit set from
 * changed and takes the skip branch only when the masked bits match and cmp.t() is true; otherwise
 * it renders, and then it stores a re-invocation on the value cmp.W() returns when that value is
 * non-null. Parameters own three-bit slots in changed and dirty (0xe, 0x70, 0x380 and upward): 2,
 * 16 and 128 mark a slot whose check returned false, and 4, 32 and 256 mark one whose check
 * returned true. iconButton draws through iconTextButton. textButton and coloredTextButton build
 * content lambdas for W.A_2.a and color them from a pressed state read off an interaction source.
 */
package app.attachments

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import actions.IconClickAction as MessageScaffoldData
import actions.TextClickAction as MessageHeaderData
import app.theme.ThemeFlags

/**
 * Renders a fixed icon button that calls [onClick]; the passed [modifier] is only reused when the group is skipped.
 */
fun iconButton(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    onClick: Function0<Unit>,
) {
    val cmp = composer.q(-500949793)
    // When the 0xe slot of changed is empty, cmp.m(onClick) fills it with 4 or 2, and 0x30 is
    // always added. Example: changed 0 with a false check gives 0x32, and 0x32 and 0x5b is 18, so
    // the skip test can pass; a true check gives 0x34, which masks to 16 and renders.
    val dirty = (if (changed and 0xe == 0) (if (cmp.m(onClick)) 4 else 2) or changed else changed) or 0x30
    val currentModifier: Modifier
    if (dirty and 0x5b == 18 && cmp.t()) {
        cmp.w()
        currentModifier = modifier
    } else {
        currentModifier = Modifier
        // dirty shl 6 and 0x380 moves onClick's bits from 0xe into 0x380, which is onClick's slot
        // in iconTextButton. Defaults 112 is 0x10 + 0x20 + 0x40, so the false, 0L and 0L arguments
        // are replaced by iconTextButton's defaults.
        iconTextButton(
            Q0.e_2.a(2131165581, cmp, 0),
            Dm.a_2.f(2131952791, cmp),
            onClick,
            androidx.compose.foundation.layout.g_2.m(currentModifier, 32f),
            false,
            0L,
            0L,
            cmp,
            dirty shl 6 and 0x380 or 8,
            112,
        )
    }

    // A non-null result gets a RetryButtonContent holding the original changed, the modifier
    // chosen above and onClick.
    val scopeUpdate = cmp.W()
    if (scopeUpdate != null) {
        scopeUpdate.d = RetryButtonContent(changed, currentModifier, onClick)
    }
}

/**
 * Renders a surface with a header label whose text depends on whether [count] is greater than one.
 */
fun messageHeader(
    count: Int,
    header: MessageHeaderData,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val cmp = composer.q(1600374277)
    // count, header and modifier take slots 0xe, 0x70 and 0x380; cmp.j, cmp.m and cmp.J fill each
    // slot only when the caller left it at zero.
    var dirty = if (changed and 0xe == 0) (if (cmp.j(count)) 4 else 2) or changed else changed
    if (changed and 0x70 == 0) {
        dirty = dirty or if (cmp.m(header)) 32 else 16
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or if (cmp.J(modifier)) 256 else 128
    }
    // Skipping needs all three slots at their low value: 2 + 16 + 128 is 146 under mask 0x2db, so
    // any check that returned true forces a render.
    if (dirty and 0x2db == 146 && cmp.t()) {
        cmp.w()
    } else {
        // Plural label for more than one message, singular label otherwise
        val headerText: String
        // Example: count 3 formats the plural string with 3 as its argument, while count 1, 0 or a
        // negative count takes the singular string; each branch sits inside its own cmp.f key and
        // cmp.U(false).
        if (count > 1) {
            cmp.f(910325162)
            headerText = Dm.a_2.g(2131952655, arrayOf<Any>(count), cmp)
            cmp.U(false)
        } else {
            cmp.f(910325268)
            headerText = Dm.a_2.f(2131952654, cmp)
            cmp.U(false)
        }
        // dirty shr 6 and 0x0e moves modifier's 0x380 slot into the first slot, matching modifier
        // as the first argument; the content is a FileNameLabel holding the header and chosen
        // text, wrapped by h0.b_2.b.
        W.S1_2.a(
            modifier,
            (cmp.e(W.t1_2.a_5) as W.s1_2).e,
            0L,
            0L,
            0.0f,
            4f,
            null,
            h0.b_2.b(-1755389750, FileNameLabel(header, headerText), cmp),
            cmp,
            dirty shr 6 and 0x0e or 0xc30000,
            92,
        )
    }

    val scopeUpdate = cmp.W()
    if (scopeUpdate != null) {
        scopeUpdate.d = FileMessageHeader(count, header, modifier, changed)
    }
}

/**
 * Renders a surface holding the content for [scaffold].
 */
fun messageScaffold(
    scaffold: MessageScaffoldData,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val cmp = composer.q(991597572)
    // scaffold uses slot 0xe and modifier uses 0x70, so the skip test below needs 2 + 16, which is
    // 18 under mask 0x5b.
    var dirty = if (changed and 0xe == 0) (if (cmp.m(scaffold)) 4 else 2) or changed else changed
    if (changed and 0x70 == 0) {
        dirty = dirty or if (cmp.J(modifier)) 32 else 16
    }
    if (dirty and 0x5b == 18 && cmp.t()) {
        cmp.w()
    } else {
        // dirty shr 3 and 0x0e moves modifier's 0x70 slot into the first slot, where modifier is
        // passed; the content is an ImagePlaceholderIcon built around scaffold.
        W.S1_2.a(
            modifier,
            L.g_2.a,
            0L,
            0L,
            0.0f,
            4f,
            null,
            h0.b_2.b(42127839, ImagePlaceholderIcon(scaffold), cmp),
            cmp,
            dirty shr 3 and 0x0e or 0xc30000,
            92,
        )
    }

    val scopeUpdate = cmp.W()
    if (scopeUpdate != null) {
        scopeUpdate.d = ImageMessagePlaceholder(scaffold, modifier, changed)
    }
}

/**
 * Renders an always-enabled text button whose container color changes while pressed.
 * The passed [modifier] and [enabled] are only reused when the group is skipped.
 */
fun textButton(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    text: String,
    onClick: Function0<Unit>,
    enabled: Boolean,
) {
    var isEnabled = enabled
    val cmp = composer.q(579995739)
    val textDirty = if (changed and 0xe == 0) changed or (if (cmp.J(text)) 4 else 2) else changed
    // 0xd80 fills the 0x380 and 0x1c00 slots with fixed bits that mask to 0x480 under 0x16db.
    // Because 1170 is 0x480 + 16 + 2, the skip test passes only when both the text and onClick
    // checks gave their low values.
    val dirty = (if (changed and 0x70 == 0) textDirty or (if (cmp.m(onClick)) 32 else 16) else textDirty) or 0xd80
    val currentModifier: Modifier
    if (dirty and 0x16db == 1170 && cmp.t()) {
        cmp.w()
        currentModifier = modifier
    } else {
        val defaultModifier = Modifier
        cmp.f(-492369756)
        var remembered = cmp.h()
        // A new D.k() is made and passed to cmp.C only when cmp.h() returns Composer.a_2.a;
        // otherwise the value cmp.h() returned becomes the interaction source.
        if (remembered == Composer.a_2.a) {
            remembered = D.k()
            cmp.C(remembered)
        }
        cmp.U(false)
        val interactionSource = remembered as D.j_2
        // pressedState.value picks the container color here and the text color inside
        // ButtonContentLambda.
        val pressedState = Cg.a_2.b(interactionSource, cmp)
        val localColors = W.I_2.a_5
        val defaultColor = (cmp.e(localColors) as W.H_2).n.a
        val containerColor = (cmp.e(localColors) as W.H_2).a
        val contentColor = (cmp.e(localColors) as W.H_2).o
        val pressedContainerColor = (cmp.e(localColors) as W.H_2).c
        // selectedColor and disabledContentColor come from the same 0.38f call on the o color, so
        // they are equal.
        val selectedColor = t0.Y_2.b(0.38f, (cmp.e(localColors) as W.H_2).o)
        val disabledContainerColor = (cmp.e(localColors) as W.H_2).D
        val disabledContentColor = t0.Y_2.b(0.38f, (cmp.e(localColors) as W.H_2).o)
        val buttonColors =
            W.s_2.a(
                if (pressedState.value) pressedContainerColor else containerColor,
                contentColor,
                disabledContainerColor,
                disabledContentColor,
                cmp,
            )
        val shape = (cmp.e(W.t1_2.a_5) as W.s1_2).a
        val padding = 8f
        val contentPadding = E.U_2(padding, padding, padding, padding)
        // ButtonContentLambda gets enabled as true, the o-based colors, the n.a color and the
        // whole dirty set, from which it forwards only the text slot.
        val content =
            h0.b_2.b(
                2029665899,
                ButtonContentLambda(text, true, disabledContentColor, selectedColor, defaultColor, dirty, pressedState),
                cmp,
            )
        // shifted moves onClick's 0x70 slot into 0xe. Its 0x70 and 0x380 parts carry the fixed
        // 0x30 and 0x180 derived from 0xd80, matching the fixed Modifier and true passed in those
        // positions.
        val shifted = dirty shr 3
        W.A_2.a(
            onClick,
            defaultModifier,
            true,
            shape,
            buttonColors,
            null,
            null,
            contentPadding,
            interactionSource,
            content,
            cmp,
            shifted and 0xe or 0x36c00000 or (shifted and 0x70) or (shifted and 0x380),
            96,
        )
        // Overwriting these means that, after a full render, the re-invocation carries Modifier
        // and true rather than the caller's modifier and enabled.
        currentModifier = defaultModifier
        isEnabled = true
    }

    val scopeUpdate = cmp.W()
    if (scopeUpdate != null) {
        // TextButtonLambda calls textButton again with changed or 1 and these stored values.
        scopeUpdate.d = TextButtonLambda(changed, currentModifier, text, onClick, isEnabled)
    }
}

/**
 * Renders a clickable icon with a pressed background and dimmed tint when pressed or disabled.
 *
 * Bits 0x10, 0x20 and 0x40 of [defaults] select the default values of [enabled], [tint] and [pressedBackground].
 */
fun iconTextButton(
    icon: y0.a_2,
    contentDescription: String?,
    onClick: Function0<Unit>,
    modifier: Modifier,
    enabled: Boolean,
    tint: Long,
    pressedBackground: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var isEnabled = enabled
    var iconColor = tint
    var pressedColor = pressedBackground
    val cmp = composer.q(300279498)
    // Bit 0x10 forces isEnabled to true whatever enabled argument was passed.
    if (defaults and 0x10 != 0) {
        isEnabled = true
    }
    var dirty: Int
    // A defaulted tint takes the W.H_2 a.a color and clears dirty's 0x70000 slot; bit 0x40 does
    // the same for pressedBackground, using v.a and the 0x380000 slot. Example: iconButton passes
    // 112, so all three defaults apply.
    if (defaults and 0x20 != 0) {
        iconColor = (cmp.e(W.I_2.a_5) as W.H_2).a.a
        dirty = changed and 0x70000.inv()
    } else {
        dirty = changed
    }
    if (defaults and 0x40 != 0) {
        pressedColor = (cmp.e(W.I_2.a_5) as W.H_2).v.a
        dirty = dirty and 0x380000.inv()
    }
    cmp.f(-492369756)
    var remembered = cmp.h()
    val empty = Composer.a_2.a
    // A new D.k() is made and passed to cmp.C only when cmp.h() returns the empty marker, as in
    // the other buttons.
    if (remembered == empty) {
        remembered = D.k()
        cmp.C(remembered)
    }
    cmp.U(false)
    val interactionSource = remembered as D.j_2
    val pressedState = Cg.a_2.b(interactionSource, cmp)
    // pressedIconColor and disabledIconColor come from the same 0.38f call on iconColor, so
    // pressed and disabled tints match.
    val transparent = t0.Y_2.i
    val pressedIconColor = t0.Y_2.b(0.38f, iconColor)
    val disabledIconColor = t0.Y_2.b(0.38f, iconColor)
    cmp.f(511388516)
    // Kotlin's Boolean or does not short-circuit, so both cmp.J calls run on every pass.
    val invalid = cmp.J(isEnabled) or cmp.J(onClick)
    var clickHandler = cmp.h()
    // The handler is rebuilt and passed to cmp.C when either check returned true or when cmp.h()
    // returned the empty marker.
    if (invalid || clickHandler == empty) {
        val clickEnabled = isEnabled
        // isEnabled is copied into clickEnabled, so a handler built while disabled drops clicks
        // without calling onClick.
        clickHandler = { if (clickEnabled) onClick() }
        cmp.C(clickHandler)
    }
    cmp.U(false)
    // The passed modifier is wrapped innermost with interactionSource and clickHandler, then with
    // the b value of W.s1_2. The color given to androidx.compose.foundation.a_2.b is pressedColor
    // only while enabled and pressed, otherwise transparent, and 4f is applied outermost.
    @Suppress("UNCHECKED_CAST")
    W.V_2.a(
        icon,
        contentDescription,
        androidx.compose.foundation.layout.f_2.f(
            androidx.compose.foundation.a_2.b(
                jl.a_2.a(
                    androidx.compose.foundation.b_2.b(
                        modifier,
                        interactionSource,
                        null,
                        false,
                        null,
                        clickHandler as Function0<Unit>,
                        28,
                    ),
                    (cmp.e(W.t1_2.a_5) as W.s1_2).b,
                ),
                if (isEnabled && pressedState.value) pressedColor else transparent,
                t0.a1_2.a,
            ),
            4f,
        ),
        if (!isEnabled) {
            // Disabled wins over pressed: with isEnabled false and pressedState.value true,
            // disabledIconColor is used, and iconColor shows only when enabled and not pressed.
            disabledIconColor
        } else if (pressedState.value) {
            pressedIconColor
        } else {
            iconColor
        },
        cmp,
        dirty and 0x70 or 0x08,
        0,
    )

    // The re-invocation passes the resolved enabled state and colors with changed or 1 and the
    // same defaults, so defaulted parameters are resolved again on that call.
    val scopeUpdate = cmp.W()
    if (scopeUpdate != null) {
        val finalEnabled = isEnabled
        val finalTint = iconColor
        val finalPressedColor = pressedColor
        scopeUpdate.d = { updateComposer: Composer, _: Int ->
            iconTextButton(
                icon,
                contentDescription,
                onClick,
                modifier,
                finalEnabled,
                finalTint,
                finalPressedColor,
                updateComposer,
                changed or 1,
                defaults,
            )
        }
    }
}

/**
 * Renders a text button with a transparent container that is highlighted while pressed.
 *
 * Bits 0x4, 0x8 and 0x10 of [defaults] select the default values of [modifier], [enabled] and [color].
 */
fun coloredTextButton(
    text: String,
    onClick: Function0<Unit>,
    modifier: Modifier,
    enabled: Boolean,
    color: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val cmp = composer.q(71762860)
    // text, onClick, modifier, enabled and color take slots 0xe, 0x70, 0x380, 0x1c00 and 0xe000.
    // Each slot is filled from a check only when the caller left it at zero; defaulted modifier
    // and enabled get fixed bits instead.
    if (changed and 0xe == 0) {
        dirty = (if (cmp.J(text)) 4 else 2) or changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or if (cmp.m(onClick)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        // 0x180 here, and 0xc00 for enabled, fill the slot with fixed bits that mask to 0x80 and
        // 0x400 under 0xb6db, the same as an unchanged value.
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or if (cmp.J(modifier)) 256 else 128
    }
    val enabledDefault = defaults and 8
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0x1c00 == 0) {
        dirty = dirty or if (cmp.c(enabled)) 2048 else 1024
    }
    if (0xe000 and changed == 0) {
        // color gets 8192 when it is defaulted or when cmp.k(color) returns false, and 16384
        // otherwise.
        dirty = dirty or if (defaults and 0x10 == 0 && cmp.k(color)) 16384 else 8192
    }
    var isEnabled = enabled
    var buttonColor = color
    // 9362 is 0x2000 + 0x400 + 0x80 + 0x10 + 0x2, every slot at its low value. Example: all
    // defaults with false text and onClick checks give exactly that sum.
    if (0xb6db and dirty == 9362 && cmp.t()) {
        cmp.w()
    } else {
        cmp.p0()
        // The re-invocation below sets bit 1 of changed. With that bit set and cmp.b0() false, the
        // passed values stand and only the color slot is cleared for a defaulted color; otherwise
        // each defaulted parameter is resolved here.
        if (changed and 1 != 0 && !cmp.b0()) {
            cmp.w()
            if (defaults and 0x10 != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            if (defaults and 0x10 != 0) {
                buttonColor = (cmp.e(W.I_2.a_5) as W.H_2).a.a
                dirty = dirty and 0xe000.inv()
            }
        }
        cmp.V()
        cmp.f(-492369756)
        var remembered = cmp.h()
        if (remembered == Composer.a_2.a) {
            remembered = D.k()
            cmp.C(remembered)
        }
        cmp.U(false)
        val interactionSource = remembered as D.j_2
        val pressedState = Cg.a_2.b(interactionSource, cmp)
        val transparent = t0.Y_2.i
        val localColors = W.I_2.a_5
        val primaryColor = (cmp.e(localColors) as W.H_2).a
        val pressedTextColor = t0.Y_2.b(0.38f, (cmp.e(localColors) as W.H_2).a)
        val disabledContentColor = t0.Y_2.b(0.38f, (cmp.e(localColors) as W.H_2).o)
        val pressedContainerColor: Long
        // ThemeFlags.alternatePressedColor selects the H.a or D.a color as the pressed container
        // color, each branch under its own cmp.f key.
        if (ThemeFlags.alternatePressedColor) {
            cmp.f(-994681721)
            pressedContainerColor = (cmp.e(localColors) as W.H_2).H.a
            cmp.U(false)
        } else {
            cmp.f(-994681650)
            pressedContainerColor = (cmp.e(localColors) as W.H_2).D.a
            cmp.U(false)
        }
        // The first color is pressedContainerColor while pressed and transparent otherwise;
        // primaryColor, transparent and disabledContentColor fill the other three.
        val buttonColors =
            W.s_2.a(
                if (pressedState.value) pressedContainerColor else transparent,
                primaryColor,
                transparent,
                disabledContentColor,
                cmp,
            )
        val shape = (cmp.e(W.t1_2.a_5) as W.s1_2).a
        val padding = 8f
        val contentPadding = E.U_2(padding, padding, padding, padding)
        // Copies are taken after defaults are resolved, so the content lambda sees the final
        // enabled state, color and dirty bits.
        val contentEnabled = isEnabled
        val contentColor = buttonColor
        val contentFlags = dirty
        val content =
            h0.b_2.b(
                2061864860,
                { _: E.e0_2, contentComposer: Composer, contentChanged: Int ->
                    if (contentChanged and 0x51 == 16 && contentComposer.t()) {
                        contentComposer.w()
                    } else {
                        // Disabled wins over pressed, and buttonColor is used only when enabled
                        // and not pressed.
                        val textColor =
                            if (!contentEnabled) {
                                disabledContentColor
                            } else if (pressedState.value) {
                                pressedTextColor
                            } else {
                                contentColor
                            }
                        val textStyle = (contentComposer.e(W.w2_2.a_5) as W.v2_2).i
                        // contentFlags and 0xe forwards text's slot, matching text as the first
                        // argument.
                        W.p2_2.b(
                            text,
                            Modifier,
                            textColor,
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
                            textStyle,
                            contentComposer,
                            contentFlags and 0xe or 0x30,
                            0,
                            65528,
                        )
                    }
                },
                cmp,
            )
        // shifted moves the onClick, modifier and enabled slots into 0xe, 0x70 and 0x380, matching
        // their first three argument positions.
        val shifted = dirty shr 3
        W.A_2.a(
            onClick,
            currentModifier,
            isEnabled,
            shape,
            buttonColors,
            null,
            null,
            contentPadding,
            interactionSource,
            content,
            cmp,
            shifted and 0xe or 0x36c00000 or (shifted and 0x70) or (shifted and 0x380),
            96,
        )
    }

    val scopeUpdate = cmp.W()
    if (scopeUpdate != null) {
        val finalModifier = currentModifier
        val finalEnabled = isEnabled
        val finalColor = buttonColor
        // The re-invocation stores the resolved modifier, enabled state and color, and passes
        // changed or 1 with the same defaults.
        scopeUpdate.d = { updateComposer: Composer, _: Int ->
            coloredTextButton(
                text,
                onClick,
                finalModifier,
                finalEnabled,
                finalColor,
                updateComposer,
                changed or 1,
                defaults,
            )
        }
    }
}
