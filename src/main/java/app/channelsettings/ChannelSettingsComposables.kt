/*
 * Holds seven composable lambda singletons for the channel settings screen. Each one is stored in
 * a field built by h0.a_2 from a distinct integer key, false and the singleton. Every lambda first
 * folds its arguments into the incoming int flags, one three-bit slot per argument. Each slot is
 * set to 4 when the composer check on that argument returns true and to 2 otherwise. The lambda
 * then either runs only composer.w() or builds its content. The three item lambdas share one
 * shape: open a layout node, emit a menu item and a ThemeDivider, then run a fixed closing
 * sequence of composer calls.
 */
package app.channelsettings

import Cg.ComposeSurface
import W.B1_2
import Z.h1_2
import app.attachments.LoadingScreen
import app.attachments.ResultToast
import app.attachments.ThemeDivider
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function1
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ChannelSettingsComposables {
    /**
     * Kotlin object fields are initialised once, on first access to the object, so every reader
     * sees the same wrapped value.
     */
    val dialogContentLambda = h0.a_2(
        -1762615181,
        false,
        DialogContentLambda,
    )

    val topBarLambda = h0.a_2(
        -2139511691,
        false,
        TopBarLambda,
    )
    val emptyStateLambda = h0.a_2(
        1938427499,
        false,
        EmptyStateLambda,
    )
    val checkboxItemLambda = h0.a_2(
        -2026589006,
        false,
        CheckboxItemLambda,
    )
    val clickableItemLambda = h0.a_2(
        220549858,
        false,
        ClickableItemLambda,
    )
    val buttonLambda = h0.a_2(
        -122435402,
        false,
        ButtonLambda,
    )
    val contentLambda = h0.a_2(
        1932971333,
        false,
        ContentLambda,
    )
    /**
     * Builds the channel settings dialog from a ReactionState, giving it DialogStateActions and a
     * MyRole callback kept across calls.
     */
    object DialogContentLambda : Function3<ReactionState, Composer, Int, Unit> {
        override fun invoke(
            channelSettingsDialogState: ReactionState,
            composer: Composer,
            intValue: Int,
        ) {
            var i = intValue
            // The first argument's slot is bits 1 to 3 (mask 14), and the second argument's slot
            // is bits 4 to 6 (mask 112). A slot is filled here only when the caller left it empty.
            if (intValue and 14 == 0) {
                i = i or if (composer.J(channelSettingsDialogState)) 4 else 2
            }
            // Skipping needs the first slot to hold 2 and bit 16 set by the caller. For example,
            // intValue 16 with composer.J false gives i = 18, and 18 and 91 = 18, so composer.t()
            // decides. intValue 0 gives i = 2, so the content is always built.
            if ((i and 91) == 18 && composer.t()) {
                composer.w()
            } else {
                val actions = DialogStateActions(channelSettingsDialogState)
                // Remembered callback, recreated whenever the dialog state changes
                composer.f(1157296644)
                val stateChanged = composer.J(channelSettingsDialogState)
                var rememberedAction = composer.h()
                // The Composer.a_2.a comparison also forces a new MyRole when the stored value is
                // that marker, even if the state is unchanged.
                if (stateChanged || rememberedAction === Composer.a_2.a) {
                    rememberedAction = MyRole(channelSettingsDialogState)
                    composer.C(rememberedAction)
                }
                composer.H()
                io.sentry.config.b_2.b(actions, null, null, DialogTitleLambda, rememberedAction as () -> Unit, composer, 3072)
            }
        }
    }

    /**
     * Passes both click callbacks to ComposeSurface as its second and third arguments, with its
     * other inputs null.
     */
    object TopBarLambda : Function4<() -> Unit, () -> Unit, Composer, Int, Unit> {
        override fun invoke(
            onNavigationIconClick: () -> Unit,
            onActionClick: () -> Unit,
            composer: Composer,
            intValue: Int,
        ) {
            var i = intValue
            if (intValue and 14 == 0) {
                i = i or if (composer.m(onNavigationIconClick)) 4 else 2
            }
            if (intValue and 112 == 0) {
                i = i or if (composer.m(onActionClick)) 32 else 16
            }
            // Skip example: intValue 128 with both composer.m checks false gives i = 128 or 2 or
            // 16 = 146, and 146 and 731 = 146.
            if ((i and 731) == 146 && composer.t()) {
                composer.w()
            } else {
                // Shifting by 3 moves each slot one place up to match ComposeSurface's argument
                // positions. For example, i = 146 becomes 1168, which masked by 1008 gives 144:
                // the 2 becomes 16 and the 16 becomes 128.
                ComposeSurface(null, onNavigationIconClick, onActionClick, null, null, null, composer, (i shl 3) and 1008)
            }
        }
    }

    /**
     * Renders LoadingScreen with a null first argument. intValue 2 may skip when composer.t() is
     * true, while intValue 3 (3 and 11 = 3) always renders.
     */
    object EmptyStateLambda : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            intValue: Int,
        ) {
            if (intValue and 11 == 2 && composer.t()) {
                composer.w()
            } else {
                LoadingScreen(null, composer, 0)
            }
        }
    }

    /**
     * Renders a ToggleMenuItem bound to booleanValue and onCheckedChange, followed by a
     * ThemeDivider, inside a layout node opened here.
     */
    object CheckboxItemLambda : Function4<Boolean, Function1<Boolean, Unit>, Composer, Int, Unit> {
        override fun invoke(
            booleanValue: Boolean,
            onCheckedChange: Function1<Boolean, Unit>,
            composer: Composer,
            intValue: Int,
        ) {
            var i = intValue
            if (intValue and 14 == 0) {
                i = i or if (composer.c(booleanValue)) 4 else 2
            }
            if (intValue and 112 == 0) {
                i = i or if (composer.m(onCheckedChange)) 32 else 16
            }
            if ((i and 731) == 146 && composer.t()) {
                composer.w()
            } else {
                composer.f(-483455358)
                val modifier = Modifier.a_2.b
                val measurePolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composer, 0)
                composer.f(-1323940314)
                val keyHash = composer.E()
                val localMap = composer.z()
                val factory = L0.g_2.a_2.b_6
                val composeUiNode = J0.D_2.b(modifier)
                // When composer.u() returns null, no node is built and Z.j_2.g() runs instead.
                if (composer.u() != null) {
                    composer.s()
                    // composer.g(factory) runs only when composer.n() is true; otherwise
                    // composer.A() runs and factory is not used.
                    if (composer.n()) {
                        composer.g(factory)
                    } else {
                        composer.A()
                    }
                    // Stores the measure policy and then the local map through M0.O_2.d, each with
                    // its own L0.g_2.a_2 setter.
                    M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
                    M0.O_2.d(composer, localMap, L0.g_2.a_2.e_4)
                    val setKeyHash = L0.g_2.a_2.i
                    // keyHash is written only when composer.n() is true or composer.h() differs
                    // from it. An equal value with n() false skips the write.
                    if (composer.n() || composer.h() != keyHash) {
                        x.S_2.a(keyHash, composer, keyHash, setKeyHash)
                    }
                    nh.b_2.a(0, composeUiNode, h1_2(composer), composer, 2058660585)
                    // The first slot stays in place (i and 14), while the callback's slot moves up
                    // one place (mask 896) because a null sits between them. For example, i = 146
                    // gives 2 or 128 = 130.
                    ToggleMenuItem(booleanValue, null, onCheckedChange, composer, (i and 14) or ((i shl 3) and 896))
                    ThemeDivider(null, composer, 0)
                    // These four calls run after both children. New children belong before them,
                    // and their order and count should stay as they are.
                    composer.H()
                    composer.I()
                    composer.H()
                    composer.H()
                } else {
                    Z.j_2.g()
                }
            }
        }
    }

    /**
     * Same node layout as CheckboxItemLambda, but the child is a ChannelEditMenuItem for intValue
     * with onClick.
     */
    object ClickableItemLambda : Function4<Int, () -> Unit, Composer, Int, Unit> {
        override fun invoke(
            intValue: Int,
            onClick: () -> Unit,
            composer: Composer,
            intValue2: Int,
        ) {
            var i = intValue2
            if (intValue2 and 14 == 0) {
                i = i or if (composer.j(intValue)) 4 else 2
            }
            if (intValue2 and 112 == 0) {
                i = i or if (composer.m(onClick)) 32 else 16
            }
            if ((i and 731) == 146 && composer.t()) {
                composer.w()
            } else {
                composer.f(-483455358)
                val modifier = Modifier.a_2.b
                val measurePolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composer, 0)
                composer.f(-1323940314)
                val keyHash = composer.E()
                val localMap = composer.z()
                val factory = L0.g_2.a_2.b_6
                val composeUiNode = J0.D_2.b(modifier)
                if (composer.u() != null) {
                    composer.s()
                    if (composer.n()) {
                        composer.g(factory)
                    } else {
                        composer.A()
                    }
                    M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
                    M0.O_2.d(composer, localMap, L0.g_2.a_2.e_4)
                    val setKeyHash = L0.g_2.a_2.i
                    if (composer.n() || composer.h() != keyHash) {
                        x.S_2.a(keyHash, composer, keyHash, setKeyHash)
                    }
                    nh.b_2.a(0, composeUiNode, h1_2(composer), composer, 2058660585)
                    // Uses the same flag repack as the checkbox item. The null is the argument
                    // where ChannelSettingsContentWrapper passes its modifier.
                    ChannelEditMenuItem(intValue, (i and 14) or ((i shl 3) and 896), composer, null, onClick)
                    ThemeDivider(null, composer, 0)
                    composer.H()
                    composer.I()
                    composer.H()
                    composer.H()
                } else {
                    Z.j_2.g()
                }
            }
        }
    }

    /**
     * Same node layout with a single callback, whose child is ChannelCoverMenuItem.
     */
    object ButtonLambda : Function3<() -> Unit, Composer, Int, Unit> {
        override fun invoke(
            onClick: () -> Unit,
            composer: Composer,
            intValue: Int,
        ) {
            var i = intValue
            if (intValue and 14 == 0) {
                i = i or if (composer.m(onClick)) 4 else 2
            }
            if ((i and 91) == 18 && composer.t()) {
                composer.w()
            } else {
                composer.f(-483455358)
                val modifier = Modifier.a_2.b
                val measurePolicy = E.s_2.a(E.d_2.c, Alignment.a_2.m, composer, 0)
                composer.f(-1323940314)
                val keyHash = composer.E()
                val localMap = composer.z()
                val factory = L0.g_2.a_2.b_6
                val composeUiNode = J0.D_2.b(modifier)
                if (composer.u() != null) {
                    composer.s()
                    if (composer.n()) {
                        composer.g(factory)
                    } else {
                        composer.A()
                    }
                    M0.O_2.d(composer, measurePolicy, L0.g_2.a_2.f_4)
                    M0.O_2.d(composer, localMap, L0.g_2.a_2.e_4)
                    val setKeyHash = L0.g_2.a_2.i
                    if (composer.n() || composer.h() != keyHash) {
                        x.S_2.a(keyHash, composer, keyHash, setKeyHash)
                    }
                    nh.b_2.a(0, composeUiNode, h1_2(composer), composer, 2058660585)
                    // The callback's slot moves from bits 1 to 3 up to bits 4 to 6 (mask 112). For
                    // example, i = 18 shifts to 144, and 144 and 112 = 16.
                    ChannelCoverMenuItem((i shl 3) and 112, composer, null, onClick)
                    ThemeDivider(null, composer, 0)
                    composer.H()
                    composer.I()
                    composer.H()
                    composer.H()
                } else {
                    Z.j_2.g()
                }
            }
        }
    }

    /**
     * Shows ResultToast for the given B1_2, forwarding only the first slot's flags (i and 14).
     */
    object ContentLambda : Function3<B1_2, Composer, Int, Unit> {
        override fun invoke(
            it: B1_2,
            composer: Composer,
            intValue: Int,
        ) {
            var i = intValue
            if (intValue and 14 == 0) {
                i = i or if (composer.J(it)) 4 else 2
            }
            if ((i and 91) == 18 && composer.t()) {
                composer.w()
            } else {
                ResultToast(it, composer, i and 14)
            }
        }
    }
}
