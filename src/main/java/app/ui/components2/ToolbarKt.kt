/*
 * Builds the toolbar. Toolbar and ToolbarContent each lay out a title and subtitle column and pass
 * it as a content lambda to ToolbarSurface. ToolbarSurface adds a column built with the "toolbar"
 * string, picks the background colour, hands the navigation icon and action to R.X_2.d, and then
 * passes the content on to Q.V_2.a. Each function widens its incoming flag Int with one bit pair
 * per argument and composes its body unless those bits match and t() is true. When W() returns
 * non-null, its d field gets an object holding the arguments and original flags. Every K group key
 * is closed by B or U(false) in the same branch, and each s() is matched by I().
 */
@file:JvmName("ToolbarKt")

package app.ui.components2

import R.n4_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import callbacks.ClickCallback
import app.text.TextCaseFormatter as StringUtils
import app.theme.ColorPalette
import app.theme.Dimens
import app.theme.PassengerTheme
import app.theme.TypographyPresets
import app.coupon.model.ToolbarModel
import app.coupon.cell.ActionableTextModel
import app.coupon.cell.IconModel

/**
 * Builds a tappable toolbar body whose click handler is kept across passes. A non-null title is
 * always capitalised. A non-null subtitle sits in a row followed by a tinted icon. Both offsets
 * are passed as 0f with defaults 24, which is 8 or 16, so ToolbarSurface replaces them with 0f and
 * Dimens.horizontalPadding.value.
 */
fun ToolbarContent(toolbarModel: ToolbarModel, onToolbarContentClick: () -> Unit, compose: Composer, i: Int) {

    val startRestartGroup = compose.q(659598967)

    var newChange1 = i
    // Bits 1–2 (mask 6) belong to toolbarModel and bits 4–5 (mask 48) to the callback. Each pair
    // is filled only when the caller left it zero, and J's or m's result chooses 4 or 32 over 2 or
    // 16.
    if (i and 6 == 0) {
        newChange1 = newChange1 or if (startRestartGroup.J(toolbarModel)) 4 else 2
    }

    if (i and 48 == 0) {
        newChange1 = newChange1 or if (startRestartGroup.m(onToolbarContentClick)) 32 else 16
    }

    // Mask 19 keeps bit 0 plus the low bit of each pair. Example: if both checks are false, the
    // flags are 2 or 16 = 18, so only t() decides. If J on the model is true, the flags are 4 or
    // 16 = 20; 20 and 19 = 16, and 16 xor 18 = 2, so the body runs.
    if (newChange1 and 19 xor 18 != 0 || !startRestartGroup.t()) {
        // The h0.b_2.c lambda becomes ToolbarSurface's content. The flag 196608 fills both bits of
        // its content slot, and defaults 24 sets its startOffset and endOffset fallbacks.
        ToolbarSurface(toolbarModel.color, toolbarModel.toolbarNavigationIconModel, toolbarModel.toolbarAction, 0f, 0f, h0.b_2.c(1778982415, { compose: Composer, i: Int ->
            if (i and 3 xor 2 == 0 && compose.t()) {
                // Reached only when the lambda's low two flag bits equal 2 and t() is true; no
                // column, text or icon is emitted then.
                compose.w()
            } else {
                val baseModifier = Modifier.a_2.b

                // Remembered click handler, recreated only when the callback changes
                compose.K(1285775800)
                val onClick = onToolbarContentClick
                val clickChanged = compose.J(onClick)
                var rememberedClick = compose.h()
                if (clickChanged || rememberedClick == Composer.a_2.a) {
                    rememberedClick = ClickCallback(onClick, 1)
                    compose.C(rememberedClick)
                }
                // The cast relies on ClickCallback being a () -> Unit; any other stored type would
                // throw ClassCastException here.
                val clickAction = rememberedClick as () -> Unit
                compose.B()

                // androidx.compose.foundation.b_2.c receives the plain Modifier and clickAction,
                // and its result is the modifier composed into the column.
                val modifier = androidx.compose.foundation.b_2.c(baseModifier, false, null, null, clickAction, 7)
                // The measure policy, local values and composed modifier are gathered first. They
                // are written into the node through M0.O_2.d after s() and the g/A branch.
                val columnMeasurePolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, compose, 0)

                val density2 = compose.E()
                val localDensity = compose.z()
                val composedModifier = e_2.c(compose, modifier)
                val constructorLambda = L0.g_2.a_2.b_6
                // If u() returns null, Z.j_2.g() is called first; the node steps follow either
                // way.
                if (compose.u() == null) {
                    Z.j_2.g()
                }
                compose.s()
                // n() picks g(constructorLambda) over A(). The same test, or h() differing from
                // density2, guards the x.S_2.a call below.
                if (compose.n()) {
                    compose.g(constructorLambda)
                } else {
                    compose.A()
                }

                val measurePolicySetter = L0.g_2.a_2.f_4
                // Setters f_4, e_4 and c_4 go with the measure policy, the local map and the
                // modifier respectively. The subtitle row reuses all three.
                M0.O_2.d(compose, columnMeasurePolicy, measurePolicySetter)
                val localMapSetter = L0.g_2.a_2.e_4
                M0.O_2.d(compose, localDensity, localMapSetter)
                val builder = L0.g_2.a_2.i
                if (compose.n() || compose.h() != density2) {
                    x.S_2.a(density2, compose, density2, builder)
                }

                val modifierSetter = L0.g_2.a_2.c_4
                M0.O_2.d(compose, composedModifier, modifierSetter)

                val title = toolbarModel.title
                // Only null takes the else branch, so an empty or blank title is still capitalised
                // and shown. Toolbar, by contrast, tests isNullOrBlank.
                if (title != null) {
                    compose.K(321433820)
                    // StringUtils is TextCaseFormatter under an import alias.
                    val titleString = StringUtils.capitalize(title)
                    // This key opens and closes immediately, like every K(71937340) pair in this
                    // file.
                    compose.K(71937340)
                    compose.B()
                    val textStyle = TypographyPresets.compactTypography.heading2
                    compose.K(41216666)
                    val colors = compose.e(PassengerTheme.shapeDefault) as ColorPalette
                    compose.B()
                    // The title uses the palette's secondary colour, while the subtitle below uses
                    // background.
                    val defaultColor = colors.secondary
                    val padding = Dimens.horizontalPadding

                    n4_2.b(titleString,
                        f_2.j(baseModifier, padding, Q0.f_2.a(2131100478, compose), padding, 0f, 8),
                        defaultColor,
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
                        compose, 0, 0, 65528)

                    // Closes key 321433820, opened at the top of this branch.
                    compose.B()
                } else {
                    compose.K(321948823)
                    // With a null title, A7.g_2.a gets a modifier built from a dimension resource
                    // and 1f, under its own key 321948823.
                    A7.g_2.a(compose, g_2.d(g_2.e(baseModifier, Q0.f_2.a(2131100473, compose)), 1f))
                    compose.B()
                }

                val subtitle = toolbarModel.subtitle
                // A non-null subtitle builds a second node, a row, inside the column. It repeats
                // the column's setup steps with the row's policy and baseModifier.
                if (subtitle != null) {
                    compose.K(322253987)
                    val rowMeasurePolicy = E.b0_2.a(E.d_2.a, Alignment.a_2.j, compose, 0)

                    val density = compose.E()
                    val localDensity2 = compose.z()
                    val composedModifier2 = e_2.c(compose, baseModifier)
                    if (compose.u() == null) {
                        Z.j_2.g()
                    }
                    compose.s()
                    if (compose.n()) {
                        compose.g(constructorLambda)
                    } else {
                        compose.A()
                    }

                    M0.O_2.d(compose, rowMeasurePolicy, measurePolicySetter)
                    M0.O_2.d(compose, localDensity2, localMapSetter)
                    if (compose.n() || compose.h() != density) {
                        x.S_2.a(density, compose, density, builder)
                    }

                    M0.O_2.d(compose, composedModifier2, modifierSetter)

                    // rowScopeInstance.a with 1f and true builds the subtitle text's modifier; the
                    // icon after it gets only an f_2.j modifier.
                    val rowScopeInstance = E.f0_2.a
                    val subtitleString = StringUtils.capitalize(subtitle)
                    compose.K(71937340)
                    compose.B()
                    val subtitleStyle = TypographyPresets.defaultTypography.subHead
                    compose.K(41216666)
                    // themeLocal is kept so the icon colour below is read from the same local as
                    // the subtitle colour.
                    val themeLocal = PassengerTheme.shapeDefault
                    val colors = compose.e(themeLocal) as ColorPalette
                    compose.B()
                    val subtitleColor = colors.background
                    val padding = Dimens.horizontalPadding

                    n4_2.b(subtitleString, rowScopeInstance.a(f_2.j(baseModifier, padding, 6f, padding, 0f, 8), 1f, true),
                        subtitleColor,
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
                        compose, 0, 0, 65528)

                    val expandIcon = Q0.e_2.a(2131165492, compose, 0)
                    compose.K(41216666)
                    val iconColors = compose.e(themeLocal) as ColorPalette
                    compose.B()
                    // The trailing icon uses iconTint, a third palette entry besides secondary and
                    // background.
                    val iconTint = iconColors.iconTint

                    R.t1_2.a(expandIcon, null, f_2.j(baseModifier, 0f, Q0.f_2.a(2131100478, compose), padding, 0f, 9), iconTint, compose, 48, 0)

                    // I() matches the row's s() call and B() closes key 322253987, so this branch
                    // leaves the same nesting it found.
                    compose.I()
                    compose.B()
                } else {
                    compose.K(323344908)
                    // Without a subtitle, A7.g_2.a gets a modifier built from
                    // Dimens.subtitleSpacerHeight and 1f.
                    A7.g_2.a(compose, g_2.d(g_2.e(baseModifier, Dimens.subtitleSpacerHeight), 1f))
                    compose.B()
                }
                // Matches the column's s() call, after both the title and subtitle branches.
                compose.I()
            }
        }, startRestartGroup), startRestartGroup, 196608, 24)
    } else {
        // Taken when the flags match 18 and t() is true; ToolbarSurface is not called then.
        startRestartGroup.w()
    }

    val surfaceScope = startRestartGroup.W()
    if (surfaceScope != null) {
        // The original i is captured, not newChange1. FloatContentLambda1 then starts from the
        // caller's flags with bit 0 added.
        surfaceScope.d = FloatContentLambda1(toolbarModel, onToolbarContentClick, i)
    }
}

/**
 * Lays out a non-tappable toolbar. The title and subtitle are each skipped when null or blank, and
 * the title is capitalised only when shouldCapitalizeTitle is set. Bits of defaults pick
 * fallbacks: 4 gives endOffset Dimens.titleSpacerHeight, and 8 gives bottomPadding
 * Dimens.horizontalPadding.
 */
fun Toolbar(toolbarModel: ToolbarModel, startOffset: Float, endOffset: Float, bottomPadding: Float, compose: Composer, i: Int, defaults: Int) {
    // The parameters are copied into vars so the default branches can replace them before the
    // lambda and FloatContentLambda2 capture them.
    var startOffset = startOffset
    var endOffset = endOffset
    var bottomPadding = bottomPadding

    val startRestartGroup = compose.q(279924085)

    var newChange = i
    if (i and 6 == 0) {
        newChange = newChange or if (startRestartGroup.J(toolbarModel)) 4 else 2
    }
    // Bits 4–5 are always set to 48, so startOffset cannot push control into the body by itself.
    newChange = newChange or 48
    // A defaulted endOffset sets 432, which is both bits of its pair (384) plus 48 again.
    // Otherwise, and only when the caller left those bits zero, i(endOffset) picks 256 or 128.
    if (defaults and 4 != 0) {
        newChange = newChange or 432
    } else if (i and 384 == 0) {
        newChange = newChange or if (startRestartGroup.i(endOffset)) 256 else 128
    }
    // bottomPadding follows the same pattern: defaults bit 8 sets 3072, else i(bottomPadding)
    // picks 2048 or 1024.
    if (defaults and 8 != 0) {
        newChange = newChange or 3072
    } else if (i and 3072 == 0) {
        newChange = newChange or if (startRestartGroup.i(bottomPadding)) 2048 else 1024
    }

    // 1171 is bit 0 plus each pair's low bit, and 1170 is those low bits alone. Example: with a
    // false model check and both offsets defaulted, the flags are 2 | 48 | 432 | 3072 = 3506. Then
    // 3506 and 1171 = 1170, so only t() decides. A true model check (4 instead of 2) gives 1168
    // after masking, a non-zero xor, and the body runs.
    if (newChange and 1171 xor 1170 != 0 || !startRestartGroup.t()) {
        // startOffset becomes 0f on every pass through the body, whatever the caller passed.
        startOffset = 0f
        if (defaults and 4 != 0) {
            endOffset = Dimens.titleSpacerHeight.value
        }
        if (defaults and 8 != 0) {
            bottomPadding = Dimens.horizontalPadding.value
        }
        // bottomPadding serves as the title's and subtitle's first padding value. endOffset serves
        // as the height given to A7.g_2.a when the title is blank. Both are fixed here, so the
        // lambda captures the resolved values.
        val textStartPadding = bottomPadding
        val spacerHeight = endOffset

        // ToolbarSurface receives startOffset and bottomPadding as its startOffset and endOffset,
        // with defaults 0, so it keeps them as given. In the flag argument, Toolbar's bits 4–6
        // move up six places into ToolbarSurface's 3072 slot (48 shl 6 = 3072). Bits 10–12 move up
        // three places into its 24576 slot (3072 shl 3 = 24576). The flag 0x30000 (196608) fills
        // the content slot.
        ToolbarSurface(toolbarModel.color, toolbarModel.toolbarNavigationIconModel, toolbarModel.toolbarAction, startOffset, bottomPadding, h0.b_2.c(1527149277, { compose: Composer, i: Int ->
            if (i and 3 xor 2 == 0 && compose.t()) {
                compose.w()
            } else {
                val content = Modifier.a_2.b
                val columnMeasurePolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, compose, 0)

                val density2 = compose.E()
                val localDensity = compose.z()
                val composedModifier = e_2.c(compose, content)
                val constructorLambda = L0.g_2.a_2.b_6
                if (compose.u() == null) {
                    Z.j_2.g()
                }
                compose.s()
                if (compose.n()) {
                    compose.g(constructorLambda)
                } else {
                    compose.A()
                }

                M0.O_2.d(compose, columnMeasurePolicy, L0.g_2.a_2.f_4)
                M0.O_2.d(compose, localDensity, L0.g_2.a_2.e_4)

                val builder = L0.g_2.a_2.i
                if (compose.n() || compose.h() != density2) {
                    x.S_2.a(density2, compose, density2, builder)
                }

                M0.O_2.d(compose, composedModifier, L0.g_2.a_2.c_4)

                val title = toolbarModel.title
                // Null, empty and whitespace-only titles all take the else branch.
                if (!title.isNullOrBlank()) {
                    compose.K(-633878121)
                    val titleString = if (toolbarModel.shouldCapitalizeTitle) StringUtils.capitalize(title) else title
                    compose.K(71937340)
                    compose.B()
                    val textStyle = TypographyPresets.compactTypography.heading2
                    compose.K(41216666)
                    val colors = compose.e(PassengerTheme.shapeDefault) as ColorPalette
                    compose.B()
                    val defaultColor = colors.secondary
                    val padding = Dimens.horizontalPadding
                    n4_2.b(titleString, f_2.j(content, textStartPadding, padding, padding, 0f, 8), defaultColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, compose, 0, 0, 65528)
                    compose.B()
                } else {
                    compose.K(-633198539)
                    A7.g_2.a(compose, g_2.d(g_2.e(content, spacerHeight), 1f))
                    compose.B()
                }

                // Key 395222971 wraps the subtitle check whether or not a subtitle is shown, and
                // the B() after the if closes it.
                compose.K(395222971)
                val subtitle = toolbarModel.subtitle
                if (!subtitle.isNullOrBlank()) {
                    compose.K(71937340)
                    compose.B()
                    val textStyle = TypographyPresets.defaultTypography.subHead
                    compose.K(41216666)
                    val colors = compose.e(PassengerTheme.shapeDefault) as ColorPalette
                    compose.B()
                    val subtitleColor = colors.background
                    val padding = Dimens.horizontalPadding
                    val subtitleModifier = f_2.j(content, textStartPadding, Q0.f_2.a(2131100478, compose), padding, 0f, 8)
                    // The subtitle is shown as given, without capitalisation, in the palette's
                    // background colour.
                    n4_2.b(subtitle, subtitleModifier, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, compose, 0, 0, 65528)
                }

                compose.B()
                // Matches the column's s() call.
                compose.I()
            }
        }, startRestartGroup), startRestartGroup, ((newChange shl 6) and 0x1c00) or 0x30000 or ((newChange shl 3) and 0xe000), 0)
    } else {
        // Taken when the flags match 1170 and t() is true.
        startRestartGroup.w()
    }

    val surfaceScope = startRestartGroup.W()
    if (surfaceScope != null) {
        // FloatContentLambda2 gets the offsets as possibly replaced above, together with the
        // original i and defaults.
        surfaceScope.d = FloatContentLambda2(toolbarModel, startOffset, endOffset, bottomPadding, i, defaults)
    }
}

/**
 * Builds a column from a modifier carrying the "toolbar" string and picks the background colour.
 * It passes the colour, the navigation icon and the action to R.X_2.d, then hands content to
 * Q.V_2.a. Defaults bit 8 resets startOffset to 0f, and bit 16 sets endOffset to
 * Dimens.horizontalPadding.value. endOffset reaches only ToolbarNavigationIconLambda, through
 * g1.e_2.
 */
fun ToolbarSurface(color: t0.Y_2?, navigationIconModel: IconModel?, toolbarAction: ActionableTextModel?, startOffset: Float, endOffset: Float, content: h0.a_2, composerInstance: Composer, i: Int, defaults: Int) {
    var startOffset = startOffset
    var endOffset = endOffset

    val startRestartGroup = composerInstance.q(1994060)
    var newChange = i
    // Six bit pairs follow the argument order: 6, 48, 384, 3072, 24576 and 196608. J decides the
    // first three, i the offsets and m the content, each choosing the higher value on true.
    if (i and 6 == 0) {
        newChange = newChange or if (startRestartGroup.J(color)) 4 else 2
    }
    if (i and 48 == 0) {
        newChange = newChange or if (startRestartGroup.J(navigationIconModel)) 32 else 16
    }
    if (i and 384 == 0) {
        newChange = newChange or if (startRestartGroup.J(toolbarAction)) 256 else 128
    }
    // A defaulted offset sets both bits of its pair, 3072 or 24576. Its low bit is therefore set,
    // so it cannot by itself force the body to run.
    if (defaults and 8 != 0) {
        newChange = newChange or 3072
    } else if (i and 3072 == 0) {
        newChange = newChange or if (startRestartGroup.i(startOffset)) 2048 else 1024
    }
    if (defaults and 16 != 0) {
        newChange = newChange or 24576
    } else if (i and 24576 == 0) {
        newChange = newChange or if (startRestartGroup.i(endOffset)) 16384 else 8192
    }
    if (i and 196608 == 0) {
        newChange = newChange or if (startRestartGroup.m(content)) 131072 else 65536
    }
    // 74899 is bit 0 plus the low bit of all six pairs. Example: ToolbarContent passes 196608 with
    // defaults 24. With false checks the first three pairs add 2 | 16 | 128, and the defaults add
    // 3072 | 24576, giving 224402. Then 224402 and 74899 = 74898, so only t() decides.
    if (newChange and 74899 xor 74898 != 0 || !startRestartGroup.t()) {
        if (defaults and 8 != 0) {
            startOffset = 0f
        }
        if (defaults and 16 != 0) {
            endOffset = Dimens.horizontalPadding.value
        }
        val baseModifier = Modifier.a_2.b
        val taggedModifier = androidx.compose.ui.platform.j_2.a(baseModifier, "toolbar")
        val columnMeasurePolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, startRestartGroup, 0)
        val density2 = startRestartGroup.P
        val localDensity = startRestartGroup.P()
        val composedModifier = e_2.c(startRestartGroup, taggedModifier)
        val constructorLambda1 = L0.g_2.a_2.b_6
        startRestartGroup.s()
        // The property O picks g(constructorLambda1) over A(), the way n() does in the other two
        // functions.
        if (startRestartGroup.O) {
            startRestartGroup.g(constructorLambda1)
        } else {
            startRestartGroup.A()
        }
        M0.O_2.d(startRestartGroup, columnMeasurePolicy, L0.g_2.a_2.f_4)
        M0.O_2.d(startRestartGroup, localDensity, L0.g_2.a_2.e_4)
        val constructorLambda2 = L0.g_2.a_2.i
        if (startRestartGroup.O || startRestartGroup.h() != density2) {
            n.g_2.b(density2, startRestartGroup, density2, constructorLambda2)
        }

        M0.O_2.d(startRestartGroup, composedModifier, L0.g_2.a_2.c_4)
        // startOffset and 1f go with the base Modifier into Nc.e_2.a, and modifier1 is what
        // R.X_2.d receives.
        val modifier1 = Nc.e_2.a(baseModifier, startOffset, startRestartGroup, baseModifier, 1f)
        val elevation = 0f
        // Key 2020378477 wraps the colour choice and is closed by U(false) after it. The null case
        // nests its own key, -442445211.
        startRestartGroup.K(2020378477)
        // Falls back to the theme colour when the model has none
        val backgroundColor = if (color == null) {
            startRestartGroup.K(-442445211)
            // The local is read through e and cast to R.o0_2 only on the null path, so a non-null
            // color never reads it.
            val colorScheme = startRestartGroup.e(R.p0_2.a_5) as R.o0_2
            startRestartGroup.U(false)
            colorScheme.j()
        } else {
            color.a
        }
        startRestartGroup.U(false)

        // The two slot lambdas get fixed keys, -1279488036 and -2145611003, through h0.b_2.c, and
        // elevation stays 0f.
        R.X_2.d(
            toolbarActionSlot,
            modifier1,
            h0.b_2.c(-1279488036, ToolbarNavigationIconLambda(navigationIconModel, g1.e_2(endOffset)), startRestartGroup),
            h0.b_2.c(-2145611003, TopAppBarLambda(toolbarAction), startRestartGroup),
            backgroundColor,
            0L,
            elevation,
            startRestartGroup,
            1576374,
            32)
        // newChange shr 15 and 14 moves content's pair down to bits 1–2. For example, 196608 shr
        // 15 = 6, 131072 shr 15 = 4 and 65536 shr 15 = 2.
        Q.V_2.a(newChange shr 15 and 14, content, startRestartGroup, true)
    } else {
        startRestartGroup.w()
    }

    val surfaceScope = startRestartGroup.W()
    if (surfaceScope != null) {
        // ToolbarSurfaceRestart captures the offsets after any default replacement, along with the
        // original i and defaults.
        surfaceScope.d = ToolbarSurfaceRestart(color, navigationIconModel, toolbarAction, startOffset, endOffset, content, i, defaults)
    }
}

/** Restart block of ToolbarContent: composes it again with the captured model and click. */
class FloatContentLambda1(
    private val toolbarModel: ToolbarModel,
    private val onToolbarContentClick: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags handed back are the stored changed with bit 0 set, passed through Fb.O0_2.d.
        // Bit 0 lies outside every argument pair and is part of the 19 mask.
        ToolbarContent(toolbarModel, onToolbarContentClick, composer, Fb.O0_2.d(this.changed or 1))
    }
}

/** Restart block of ToolbarSurface: composes it again with the captured arguments and defaults. */
class ToolbarSurfaceRestart(
    private val color: t0.Y_2?,
    private val navigationIconModel: IconModel?,
    private val toolbarAction: ActionableTextModel?,
    private val startOffset: Float,
    private val endOffset: Float,
    private val content: h0.a_2,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // defaults are passed back unchanged, so the same fallback offsets apply again. The stored
        // changed gets bit 0 set before Fb.O0_2.d.
        ToolbarSurface(color, navigationIconModel, toolbarAction, startOffset, endOffset, content, composer, Fb.O0_2.d(this.changed or 1), defaults)
    }
}
